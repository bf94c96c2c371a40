/*
 * Runs the app's main screen: a sliding navigation drawer whose entries swap fragments into one
 * content frame, plus printing of web pages and text PDFs, logout through the API, and in-app
 * update checks. onCreate numbers the drawer ids, injects the drawer, builds its list (which also
 * shows the home fragment), then fills the drawer header from stored login data. Drawer clicks map
 * an item's id back to a fragment or to a logout dialog. A successful logout clears stored login
 * data and opens the login screen. Printing flows from createPdf to doPrint to
 * MyPrintDocumentAdapter, which streams the written file to the print framework; update checks run
 * in each onStart and their listener is removed in onStop.
 */
package com.ralvaro.limerr.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfWriter
import com.ralvaro.limerr.R
import com.ralvaro.limerr.api.ApiClient
import com.ralvaro.limerr.common.BaseActivity
import com.ralvaro.limerr.customeviews.MyTextView
import com.ralvaro.limerr.fragment.CategoriesFragment
import com.ralvaro.limerr.fragment.CustomersFragment
import com.ralvaro.limerr.fragment.HomeFragment
import com.ralvaro.limerr.fragment.LanguageFragment
import com.ralvaro.limerr.fragment.OrdersFragment
import com.ralvaro.limerr.fragment.PrintFragment
import com.ralvaro.limerr.fragment.ProductsControlFragment
import com.ralvaro.limerr.fragment.ProductsFragment
import com.ralvaro.limerr.fragment.SalesFragment
import com.ralvaro.limerr.interfaces.DrawerClickCallback
import com.ralvaro.limerr.model.commonresponse.CommonResponse
import com.ralvaro.limerr.model.userdata.UserData
import com.ralvaro.limerr.slidingrootnav.SlideGravity
import com.ralvaro.limerr.slidingrootnav.SlidingRootNav
import com.ralvaro.limerr.slidingrootnav.SlidingRootNavBuilder
import com.ralvaro.limerr.slidingrootnav.menu.AdapterNavigationDrawer
import com.ralvaro.limerr.slidingrootnav.menu.NavigationDrawerItems
import com.ralvaro.limerr.slidingrootnav.menu.NavigationDrawerItemsSub
import com.ralvaro.limerr.utils.AlertMessage
import com.ralvaro.limerr.utils.AlertMessageCallback
import com.ralvaro.limerr.utils.Constant
import com.ralvaro.limerr.utils.LogHelper
import com.ralvaro.limerr.utils.PreferenceManager
import com.ralvaro.limerr.utils.Utils
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import retrofit2.Response

/**
 * DrawerClickCallback is met by onHomeButtonClick, which toggles the drawer open or closed.
 */
class MainActivity : BaseActivity(), DrawerClickCallback {

    /**
     * Set once in onCreate; every later use forces it with !!, so replaceFragment, onBackPressed
     * and onHomeButtonClick depend on onCreate having injected it first.
     */
    var slidingRootNav: SlidingRootNav? = null
    /**
     * True for two seconds after a first back press; a second press inside that window exits.
     */
    var doubleBackToExitPressedOnce = false
    /**
     * Filled by drawerItems; click positions from the adapter index into this list, which is the
     * same list the adapter was given.
     */
    var navigationdrawerItemsArrayList: ArrayList<NavigationDrawerItems>? = null
    /**
     * Counter that hands out the FRAG_* ids in onCreate; after onCreate it holds 11.
     */
    var id_increment = 0
    lateinit var userData: UserData
    /**
     * Request code passed to the update flow and checked again in onActivityResult.
     */
    private val RC_APP_UPDATE = 11
    /**
     * Captured in attachBaseContext, which runs before onCreate; both print paths get the print
     * service from it and force it non-null.
     */
    private var primaryBaseActivity: Context? = null
    /**
     * A new manager is created in each onStart.
     */
    private var mAppUpdateManager: AppUpdateManager? = null
    /**
     * All FRAG_* fields start at 0 and only become distinct once onCreate assigns them; until then
     * every id is equal.
     */
    var FRAG_HOME = 0
    var FRAG_SALES = 0
    var FRAG_CUSTOMERS = 0
    var FRAG_ORDERS = 0
    var FRAG_PRODUCTS = 0
    var FRAG_ONE_MIN_CASH_IN = 0
    var FRAG_END_OF_THE_DAY = 0
    var FRAG_PRODUCTS_CONTROL = 0
    var FRAG_CATEGORIES = 0
    var FRAG_LANGUAGE = 0
    var FRAG_LOGOUT = 0
    /**
     * Job name for the current print; each print call sets it again before the print service is
     * reached.
     */
    lateinit var printName: String



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateStatusBarColor( R.color.colorMain)
        setContentView(R.layout.activity_main)

        // Gives FRAG_HOME 0 up through FRAG_LOGOUT 10 in this order. The ids must be set before
        // drawerItems builds items and before clicks are compared, since both read these fields.
        FRAG_HOME = id_increment++
        FRAG_SALES = id_increment++
        FRAG_CUSTOMERS = id_increment++
        FRAG_ORDERS = id_increment++
        FRAG_PRODUCTS = id_increment++
        FRAG_ONE_MIN_CASH_IN = id_increment++
        FRAG_END_OF_THE_DAY = id_increment++
        FRAG_PRODUCTS_CONTROL = id_increment++
        FRAG_CATEGORIES = id_increment++
        FRAG_LANGUAGE = id_increment++
        FRAG_LOGOUT = id_increment++

        val language = preferenceManager.languageCode!!
        // When the stored language code equals the R.string.ar string, the drawer slides in from
        // the right; any other code gives the left. The code is forced non-null, so a missing
        // preference throws here.
        slidingRootNav = SlidingRootNavBuilder(this)
            .withMenuOpened(false)
            .withGravity(if (language == getString(R.string.ar)) SlideGravity.RIGHT else SlideGravity.LEFT)
            .withRootViewYTranslation(50)
            .withRootViewElevation(8)
            .withContentClickableWhenMenuOpened(true)
            .withSavedState(savedInstanceState)
            .withMenuLayout(R.layout.layout_navigation_drawer)
            .inject()
        // Must come after inject, because the replaceFragment call at its end closes the menu
        // through slidingRootNav, which would still be null before it.
        setNavigationDrawerRecyclerView()

        // Hides the top block of the drawer two seconds after creation; the runnable is posted to
        // the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            findViewById<RelativeLayout>(R.id.rlNavDrawerTop).visibility = View.GONE
        }, 2000)


        // Runs last and reads stored login data; a null stored login or a null currency symbol
        // throws inside it.
        initUI()
    }


    /**
     * Copies the stored login into the drawer header and into the shared currency symbol, and
     * keeps it in userData.
     */
    override fun initUI() {
        val userLoginData = preferenceManager.userLoginData!!
        // Constant.CURRENCY_SYMBOL is global state, so any screen that reads it after initUI sees
        // this user's symbol.
        Constant.CURRENCY_SYMBOL = userLoginData.currency_symbol!!
        findViewById<MyTextView>(R.id.tvNavDrawerUsername).text = userLoginData.name
        Utils.loadPicture(
            mContext,
            userLoginData.profile_photo_url,
            R.drawable.img_dummy_user,
            findViewById<CircleImageView>(R.id.civNavDrawerUserImage)
        )
        userData = userLoginData


        findViewById<MyTextView>(R.id.tvNavDrawerTOS).setOnClickListener {
            Utils.openBrowserFromUrl(mContext, getString(R.string.terms_of_service_url))
        }
        findViewById<MyTextView>(R.id.tvNavDrawerPP).setOnClickListener {
            Utils.openBrowserFromUrl(mContext, getString(R.string.privacy_policy_url))
        }


        // The version shown is the literal passed here, formatted into the app_version string.
        findViewById<MyTextView>(R.id.tvNavDrawerAppVersion).text = String.format(getString(R.string.app_version), "1.0.5")
    }

    /**
     * The receiver is registered only while the activity is in the foreground and onPause removes
     * it, so USERDATA broadcasts sent while paused are not delivered here.
     */
    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(broadcastReceiver, IntentFilter(Constant.USERDATA))
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(broadcastReceiver)
    }

    /**
     * The first press arms the flag, shows a hint and closes an open drawer; only a press within
     * two seconds reaches the default back handling. Example: presses at 0 s and 1.5 s exit;
     * presses at 0 s and 2.5 s show the hint twice.
     */
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }
        doubleBackToExitPressedOnce = true
        toast(getString(R.string.click_back_again_to_exit))

        val slidingRootNav = slidingRootNav!!
        if (slidingRootNav.isMenuOpened)
            slidingRootNav.closeMenu()

        // Disarms the flag two seconds later, so a fresh press after that starts over.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                doubleBackToExitPressedOnce = false
            }, 2000)
    }

    /**
     * Builds the drawer list and its click handling, then shows HomeFragment as the starting
     * content.
     */
    private fun setNavigationDrawerRecyclerView() {

        val rvNavigationDrawer = findViewById<RecyclerView>(R.id.rvNavigationDrawer)
        rvNavigationDrawer.isNestedScrollingEnabled = false
        rvNavigationDrawer.layoutManager = LinearLayoutManager(mContext)
        // Clicks are routed by comparing item ids with the FRAG_* fields, not by position, so
        // reordering drawerItems does not change which screen an entry opens.
        val listener: NavigationDrawerClickCallback = object : NavigationDrawerClickCallback {
            override fun onOuterItemClick(position: Int) {
                // position comes from the adapter and must be inside the list; the list is the one
                // passed to the adapter below.
                val id = navigationdrawerItemsArrayList!![position].item_id
                if (id == FRAG_HOME) {
                    replaceFragment(HomeFragment())
                } else if (id == FRAG_SALES) {
                    replaceFragment(SalesFragment())
                } else if (id == FRAG_CUSTOMERS) {
                    replaceFragment(CustomersFragment())
                } else if (id == FRAG_ORDERS) {
                    replaceFragment(OrdersFragment())
                } else if (id == FRAG_PRODUCTS) {
                    replaceFragment(ProductsFragment())
                } else if (id == FRAG_ONE_MIN_CASH_IN) {
                    // Both print entries reuse PrintFragment and differ only in the string
                    // resource given to newInstance.
                    replaceFragment(PrintFragment.newInstance(R.string.one_min_cash_in))
                } else if (id == FRAG_END_OF_THE_DAY) {
                    replaceFragment(PrintFragment.newInstance(R.string.end_of_the_day))
                } else if (id == FRAG_PRODUCTS_CONTROL) {
                    replaceFragment(ProductsControlFragment())
                } else if (id == FRAG_CATEGORIES) {
                    replaceFragment(CategoriesFragment())
                } else if (id == FRAG_LANGUAGE) {
                    replaceFragment(LanguageFragment())
                } else if (id == FRAG_LOGOUT) {
                    // Logout asks first: only the positive button calls callApiLogout, and
                    // declining leaves the current screen as it is.
                    AlertMessage.showMessage(mContext, getString(R.string.logout), getString(R.string.are_you_sure_you_want_to_logout), getString(R.string.yes), getString(R.string.no), object : AlertMessageCallback() {
                        override fun onPositiveButtonClick() {
                            super.onPositiveButtonClick()
                            callApiLogout()
                        }
                    }, false)
                }

            }

            override fun onInnerItemClick(outerPosition: Int, innerPosition: Int) {
            }
        }
        // drawerItems also stores the list in navigationdrawerItemsArrayList, which the click
        // listener reads by position.
        val adapterNavigationDrawer =
            AdapterNavigationDrawer(mContext, drawerItems()!!, listener)
        rvNavigationDrawer.adapter = adapterNavigationDrawer

        // Starting screen; this call also closes the drawer, which was built closed.
        replaceFragment(HomeFragment())
    }

    /**
     * Swaps the content frame with a fade and closes the drawer. replace removes whatever fragment
     * was in the frame and no back-stack entry is added, so screens do not pile up. The tag is the
     * fragment's simple class name, and commit is asynchronous, so the new fragment attaches after
     * the current main-thread work ends.
     */
    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            .replace(com.ralvaro.limerrinsight.R.id.frameLayout, fragment, fragment.javaClass.simpleName)
            .commit()
        slidingRootNav!!.closeMenu()
    }

    /**
     * Closes an open drawer and opens a closed one.
     */
    override fun onHomeButtonClick() {
        val slidingRootNav = slidingRootNav!!
        if (slidingRootNav.isMenuOpened)
            slidingRootNav.closeMenu()
        else
            slidingRootNav.openMenu()
    }

    /**
     * Builds the eleven drawer entries in display order, each pairing a FRAG_* id with its icon
     * and label. It stores the list in navigationdrawerItemsArrayList and returns that same
     * non-null list.
     */
    private fun drawerItems(): ArrayList<NavigationDrawerItems>? {
        // Reassigns the field, so each call replaces any earlier list instead of appending to it.
        navigationdrawerItemsArrayList = arrayListOf(
            NavigationDrawerItems(
                FRAG_HOME,
                R.drawable.img_drawer_home,
                getString(R.string.home),
                false,
                false,
                arrayListOf()
            )
        )
        navigationdrawerItemsArrayList!!.add(
            NavigationDrawerItems(
                FRAG_SALES,
                R.drawable.img_drawer_sales,
                getString(R.string.sales),
                false,
                false,
                arrayListOf()
            )
        )
        navigationdrawerItemsArrayList!!.add(
            NavigationDrawerItems(
                FRAG_CUSTOMERS,
                R.drawable.img_drawer_customers,
                getString(R.string.customers),
                false,
                false,
                arrayListOf()
            )
        )
        navigationdrawerItemsArrayList!!.add(
            NavigationDrawerItems(
                FRAG_ORDERS,
                R.drawable.img_drawer_orders,
                getString(R.string.orders),
                false,
                false,
                arrayListOf()
            )
        )
        navigationdrawerItemsArrayList!!.add(
            NavigationDrawerItems(
                FRAG_PRODUCTS,
                R.drawable.img_drawer_products,
                getString(R.string.products),
                false,
                false,
                arrayListOf()
            )
        )
        // The two print entries sit between products and products control; each maps to
        // PrintFragment with its own title.
        navigationdrawerItemsArrayList!!.add(
            NavigationDrawerItems(
                FRAG_ONE_MIN_CASH_IN,
                R.drawable.img_cash_in,
                getString(R.string.one_min_cash_in),
                false,
                false,
                arrayListOf()
            )
        )
        navigationdrawerItemsArrayList!!.add(
            NavigationDrawerItems(
                FRAG_END_OF_THE_DAY,
                R.drawable.img_end_of_the_day,
                getString(R.string.end_of_the_day),
                false,
                false,
                arrayListOf()
            )
        )
        navigationdrawerItemsArrayList!!.add(
            NavigationDrawerItems(
                FRAG_PRODUCTS_CONTROL,
                R.drawable.img_drawer_products_control,
                getString(R.string.products_control),
                false,
                false,
                arrayListOf()
            )
        )
        navigationdrawerItemsArrayList!!.add(
            NavigationDrawerItems(
                FRAG_CATEGORIES,
                R.drawable.img_drawer_categories,
                getString(R.string.categories),
                false,
                false,
                arrayListOf()
            )
        )
        navigationdrawerItemsArrayList!!.add(
            NavigationDrawerItems(
                FRAG_LANGUAGE,
                R.drawable.img_drawer_language,
                getString(R.string.language),
                false,
                false,
                arrayListOf()
            )
        )
        // Logout comes last and is the only entry that opens a dialog instead of a fragment.
        navigationdrawerItemsArrayList!!.add(
            NavigationDrawerItems(
                FRAG_LOGOUT,
                R.drawable.img_drawer_logout,
                getString(R.string.logout),
                false,
                false,
                arrayListOf()
            )
        )

        return navigationdrawerItemsArrayList
    }

    /**
     * Listens for Constant.USERDATA local broadcasts between onResume and onPause.
     */
    val broadcastReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
            }
        }


    /**
     * Navigation drawer click listener
     */
    interface NavigationDrawerClickCallback {
        fun onOuterItemClick(position: Int)
        fun onInnerItemClick(outerPosition: Int, innerPosition: Int)
    }

    /**
     * Keeps the base context, used to reach the print service
     */
    override fun attachBaseContext(newBase: Context?) {
        // Runs before onCreate, so the captured context exists for any later print call.
        primaryBaseActivity = newBase
        super.attachBaseContext(newBase)
    }

    /**
     * Prints a WebView's content on A4 through the framework print service.
     */
    fun createWebPagePrint(webView: WebView) {
        // printName names the print job; createPdf sets its own before doPrint reads it.
        printName = System.currentTimeMillis().toString()
        val printManager = primaryBaseActivity!!.getSystemService(PRINT_SERVICE) as PrintManager
        // The WebView supplies its own adapter, so this path writes no PDF file.
        val printAdapter = webView.createPrintDocumentAdapter()
        val builder = PrintAttributes.Builder()
        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4)
        // The job's state is read right after print returns. A toast appears only if the job has
        // already completed or failed by then; otherwise nothing is shown.
        val printJob = printManager.print(printName, printAdapter, builder.build())
        if (printJob.isCompleted) {
            toast(getString(R.string.print_completed))
        } else if (printJob.isFailed) {
            toast(getString(R.string.print_failed))
        }
    }

    /**
     * Writes text as one paragraph into a new PDF inside a folder named after the app on external
     * storage, then prints it. The file is named from the current milliseconds, as in
     * <millis>.pdf.
     */
    fun createPdf(text: String?) {
        printName = System.currentTimeMillis().toString()
        val document = Document()
        var file: File? = null
        try {
            val pdfFile = File(
                Environment.getExternalStorageDirectory(),
                getString(R.string.app_name)
            )
            // Creates the app folder on first use; if the folder cannot be made, the failure shows
            // up when FileOutputStream is opened, and it is caught below.
            if (!pdfFile.exists()) {
                pdfFile.mkdirs()
            }
            file = File(pdfFile, System.currentTimeMillis().toString() + ".pdf")
            // The writer must be bound before open; document.close in finally flushes the writer
            // and finishes the file.
            PdfWriter.getInstance(document, FileOutputStream(file))
            document.open()
            document.add(Paragraph(text))
        } catch (e: DocumentException) {
            LogHelper.printStackTrace(e)
            LogHelper.d(TAG, "PDFCreator, DocumentException:$e")
        } catch (e: IOException) {
            LogHelper.printStackTrace(e)
            LogHelper.d(TAG, "PDFCreator, ioException:$e")
        } finally {
            document.close()
        }
        // Runs even after a caught error. file is still null only when the failure came before the
        // file was named, and then null is passed on.
        doPrint(file?.path)
    }

    /**
     * Hands the PDF path to MyPrintDocumentAdapter. The job is titled printName plus " Receipt",
     * and no print attributes are set in advance.
     */
    private fun doPrint(fileName: String?) {
        val pm = primaryBaseActivity!!.getSystemService(PRINT_SERVICE) as PrintManager
        pm.print(
            printName + " Receipt", MyPrintDocumentAdapter(
                mContext,
                fileName,
                System.currentTimeMillis().toString()
            ), null
        )
    }

    /**
     * Feeds an existing PDF file to the print framework: onLayout reports document info, and
     * onWrite copies the file's bytes into the descriptor the framework supplies.
     */
    class MyPrintDocumentAdapter(
        var mContext: Context?,
        var fileName: String?,
        var order_id: String?
    ) : PrintDocumentAdapter() {
        override fun onLayout(
            oldAttributes: PrintAttributes?,
            newAttributes: PrintAttributes,
            cancellationSignal: CancellationSignal,
            layoutResultCallback: LayoutResultCallback,
            metadata: Bundle?
        ) {
            // A cancelled layout is reported, and no document info is built.
            if (cancellationSignal.isCanceled) {
                layoutResultCallback.onLayoutCancelled()
            } else {
                val pdi = PrintDocumentInfo.Builder(fileName!!)
                pdi.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                    .build()
                // The second argument tells the framework whether the layout changed. It is true
                // whenever the new attributes differ from the old, including the first call, when
                // old is null.
                layoutResultCallback.onLayoutFinished(
                    pdi.build(),
                    !newAttributes.equals(oldAttributes)
                )
            }
        }

        override fun onWrite(
            pageRanges: Array<PageRange?>?,
            parcelFileDescriptor: ParcelFileDescriptor,
            cancellationSignal: CancellationSignal,
            writeResultCallback: WriteResultCallback
        ) {
            var instream: FileInputStream? = null
            var outstream: FileOutputStream? = null
            try {
                // fileName must be the path written by createPdf. A null name or a missing file
                // throws, and the catch below reports it through onWriteFailed.
                val file = File(fileName!!)
                instream = FileInputStream(file)
                outstream = FileOutputStream(parcelFileDescriptor.fileDescriptor)
                // Copies in 16 KB chunks until read returns -1. Cancellation is checked before
                // each write, so no chunk is written once a cancel is seen.
                val buffer = ByteArray(16384)
                var bytesRead: Int
                while (instream.read(buffer).also { bytesRead = it } >= 0) {
                    // Check for the cancellation
                    if (cancellationSignal.isCanceled) break
                    outstream.write(buffer, 0, bytesRead)
                }
                // When not cancelled, the result is reported as ALL_PAGES whatever pageRanges
                // asked for, because the file is sent as it is.
                if (cancellationSignal.isCanceled) {
                    writeResultCallback.onWriteCancelled()
                } else {
                    writeResultCallback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                }
            } catch (e: Exception) {
                writeResultCallback.onWriteFailed(e.message)
                LogHelper.printStackTrace(e)
            } finally {
                // Close failures are only logged and do not change the result already sent to
                // writeResultCallback.
                try {
                    instream?.close()
                    outstream?.close()
                } catch (e: IOException) {
                    LogHelper.printStackTrace(e)
                }
            }
        }
    }

    /**
     * Checks connectivity first, then calls the logout endpoint on an IO thread and handles the
     * reply on the main thread. The progress bar is hidden on both the success and the error path.
     */
    internal fun callApiLogout() {
        /* check internet connection */
        if (!Utils.isConnectedToInternet(mContext)) {
            AlertMessage.showMessage(mContext, R.string.no_internet_connection)
            return
        }

        showProgressBar()
        // The subscription is stored in the inherited disposable and disposed inside whichever
        // callback fires.
        disposable =
            ApiClient.getClient().logout(apiParameters.header(), apiParameters.logout())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: Response<CommonResponse<Any>> ->
                        disposable?.dispose()
                        hideProgressBar()
                        handleResponseLogout(response)
                    }
                ) { e: Throwable ->
                    disposable?.dispose()
                    hideProgressBar()
                    AlertMessage.showMessage(mContext, Utils.getErrorMessage(mContext, e))
                }
    }

    /**
     * Only a successful HTTP reply whose body status equals Constant.SUCCESS_RESPONSE_ONE logs
     * out. That clears the stored login, opens the login screen and finishes every activity in the
     * task, so back cannot return here. Any other reply shows a message, and thrown exceptions are
     * only logged.
     */
    private fun handleResponseLogout(response: Response<CommonResponse<Any>>) {
        try {
            if (response.isSuccessful) {
                val result = response.body()
                if (result == null) {
                    AlertMessage.showMessage(mContext, R.string.no_response_from_server)
                    return
                }

                if (result.status == Constant.SUCCESS_RESPONSE_ONE) {
                    toast(result.message)
                    preferenceManager.clearPreferences(PreferenceManager.PREF_USER_LOGIN_DATA)
                    IntentActivity.startLoginActivity(mContext)
                    finishAffinity()
                } else {
                    AlertMessage.showMessage(mContext, result.message)
                }

            } else {
                AlertMessage.showMessage(mContext, R.string.something_went_wrong)
            }
        } catch (e: Exception) {
            LogHelper.printStackTrace(e)
        }
    }

    /**
     * Checks for an update each time the activity becomes visible. The install listener is
     * registered here on a newly created manager and removed in onStop.
     */
    override fun onStart() {
        super.onStart()
        mAppUpdateManager = AppUpdateManagerFactory.create(this)
        mAppUpdateManager?.registerListener(installStateUpdatedListener)
        val appUpdateInfoTask =
            mAppUpdateManager?.appUpdateInfo!!
        // Cases in order: an available update that allows IMMEDIATE starts the full-screen flow;
        // otherwise an update that is already downloaded offers install; anything else is only
        // logged.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.IMMEDIATE
                )
            ) {
                // an update is available, start the immediate update flow
                try {
                    // The result comes back to onActivityResult under RC_APP_UPDATE.
                    mAppUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        RC_APP_UPDATE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    LogHelper.e(TAG, "checkForAppUpdateAvailability: $e")
                    LogHelper.printStackTrace(e)
                }
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                // update already downloaded, offer to install it
                popupSnackbarForCompleteUpdate()
            } else {
                LogHelper.d(TAG, "checkForAppUpdateAvailability: something else")
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (mAppUpdateManager != null) {
            mAppUpdateManager?.unregisterListener(installStateUpdatedListener)
        }
    }

    /**
     * DOWNLOADED shows the install prompt, INSTALLED removes this listener, and other states are
     * only logged.
     */
    val installStateUpdatedListener: InstallStateUpdatedListener = object : InstallStateUpdatedListener {
        override fun onStateUpdate(state: InstallState) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate()
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (mAppUpdateManager != null) {
                    mAppUpdateManager?.unregisterListener(this)
                }
            } else {
                LogHelper.d(TAG, "InstallStateUpdatedListener: state: " + state.installStatus())
            }
        }
    }

    /**
     * Only a non-OK result for the update request is logged; nothing else reacts to it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_APP_UPDATE) {
            if (resultCode != RESULT_OK) {
                LogHelper.d(TAG, "onActivityResult: app download failed")
            }
        }
    }

    /**
     * The indefinite snackbar over the content frame stays until the user taps install, which
     * calls completeUpdate on the current manager.
     */
    private fun popupSnackbarForCompleteUpdate() {
        val snackbar = Snackbar.make(
            findViewById<FrameLayout>(R.id.frameLayout),
            getString(R.string.new_app_is_ready),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(getString(R.string.install)) {
            if (mAppUpdateManager != null) {
                mAppUpdateManager?.completeUpdate()
            }
        }
        snackbar.setActionTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.colorMain
            )
        )
        snackbar.show()
    }
}
