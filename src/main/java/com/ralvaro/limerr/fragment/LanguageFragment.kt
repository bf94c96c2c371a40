/*
 * Lets the user pick the app language from three fixed entries and apply it. initUI runs from
 * onViewCreated because it needs the inflated view. It fills languageCodeArrayList, marks the
 * entry whose code matches the stored preference and gives that same list to the RecyclerView
 * adapter. Row taps change which entry is selected, and the submit button reads the selection
 * back, saves it, applies the locale and restarts the main screen.
 */
package com.ralvaro.limerr.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.ralvaro.limerr.R
import com.ralvaro.limerr.activity.IntentActivity
import com.ralvaro.limerr.adapter.AdapterFragLanguage
import com.ralvaro.limerr.common.BaseFragment
import com.ralvaro.limerr.customeviews.MyButton
import com.ralvaro.limerr.customeviews.MyImageView
import com.ralvaro.limerr.customeviews.MyTextView
import com.ralvaro.limerr.interfaces.DrawerClickCallback
import com.ralvaro.limerr.interfaces.ItemClickCallback
import com.ralvaro.limerr.model.local.Language
import com.ralvaro.limerr.utils.LocaleHelper
import com.ralvaro.limerr.utils.Utils

class LanguageFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set only in onAttach when the host implements DrawerClickCallback; the host must implement
     * it, because a tap on the toolbar icon reads this property.
     */
    lateinit var drawerClickCallback: DrawerClickCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DrawerClickCallback) drawerClickCallback = context
    }

    private var param1: String? = null
    private var param2: String? = null
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"

    /**
     * Holds both the rows and their selection flags; the adapter gets this same list, so flag
     * changes show after a notify.
     */
    val languageCodeArrayList = ArrayList<Language>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            param1 = arguments!!.getString(ARG_PARAM1)
            param2 = arguments!!.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_language, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    /**
     * Each branch looks the view up again by id and matches it against the clicked view.
     */
    override fun onClick(v: View?) {
        when (v) {
            requireView().findViewById<MyImageView>(R.id.ivLayoutToolbarStart) -> {
                drawerClickCallback.onHomeButtonClick()
            }

            requireView().findViewById<MyButton>(R.id.btnFragLanguageSubmit) -> {
                changeAppLanguage()
            }
        }
    }

    override fun initUI() {
        requireView().findViewById<MaterialCardView>(R.id.cvLayoutToolbar).cardElevation = 0f

        requireView().findViewById<MyImageView>(R.id.ivLayoutToolbarStart).apply {
            setImageResource(R.drawable.img_drawer_icon)
            setOnClickListener(this@LanguageFragment)
        }

        requireView().findViewById<MyTextView>(R.id.tvLayoutToolbar)
            .text = getString(R.string.language)

        requireView().findViewById<MyButton>(R.id.btnFragLanguageSubmit)
            .setOnClickListener(this)

        // The list is a field and outlives the view, so it is cleared before being rebuilt;
        // otherwise rows would repeat when the view is created again.
        languageCodeArrayList.clear()
        languageCodeArrayList.add(Language(getString(R.string.en), getString(R.string.english)))
        languageCodeArrayList.add(Language(getString(R.string.ar), getString(R.string.arabic)))
        languageCodeArrayList.add(Language(getString(R.string.fr), getString(R.string.french)))

        // If the stored code is null or matches none of the three, no row starts selected.
        for (language in languageCodeArrayList) {
            if (language.language_code.equals(preferenceManager?.languageCode)) language.isSelected =
                true
        }

        setLanguageCodeRecyclerView()
    }

    private fun changeAppLanguage() {
        // Falls back to the en code when no row is selected; if several were selected, the last
        // one in list order wins.
        var languageCode = getString(R.string.en)
        languageCodeArrayList.forEach {
            if (it.isSelected)
                languageCode = it.language_code!!
        }
        preferenceManager!!.languageCode = languageCode
        LocaleHelper.setLocale(mContext, languageCode)
        Utils.setLocale(languageCode, resources)
        // finishAffinity then closes this activity and those below it with the same affinity, so
        // the screens are rebuilt under the new locale.
        IntentActivity.startMainActivity(mContext)
        activity?.finishAffinity()
    }

    private fun setLanguageCodeRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rvFragLanguage).apply {
            layoutManager = LinearLayoutManager(mContext)
            setHasFixedSize(true)
            adapter =
                AdapterFragLanguage(mContext, languageCodeArrayList, object : ItemClickCallback {
                    override fun onItemClick(position: Int) {

                        // Clearing any earlier selection first keeps at most one row selected.
                        languageCodeArrayList.find { it.isSelected }?.apply {
                            isSelected = false
                        }

                        // Because the step above already cleared any selected row, the toggle
                        // always ends true. Tapping the selected row 1 sets it false, then back to
                        // true. Tapping row 2 clears row 1 and selects row 2.
                        languageCodeArrayList[position].apply {
                            isSelected = !isSelected
                        }

                        // Here adapter resolves to the RecyclerView's adapter from the enclosing
                        // apply; the whole list is redrawn since two rows may have changed.
                        adapter?.notifyDataSetChanged()
                    }
                })
        }
    }

    companion object {
        /**
         * The two strings are stored under ARG_PARAM1 and ARG_PARAM2 and read back in onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LanguageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
