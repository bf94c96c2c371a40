/*
 * Shows the orders screen: a toolbar whose start icon opens the drawer through the host's
 * DrawerClickCallback, and a tab strip over a ViewPager2 with six OrdersAllFragment pages, one per
 * order status. onViewCreated calls initUI, which sets up the toolbar, creates the six page
 * fragments and then calls setViewPager. The adapter and the tab listener both read those fragment
 * fields, so they must be assigned before setViewPager runs. One position index picks the tab's
 * title in tabTitlesIntArrayList, the page in createFragment and the page refreshed on tab
 * selection, so all three must keep the same order.
 */
package com.ralvaro.limerr.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralvaro.limerr.R
import com.ralvaro.limerr.common.BaseActivity
import com.ralvaro.limerr.common.BaseFragment
import com.ralvaro.limerr.customeviews.MyImageView
import com.ralvaro.limerr.customeviews.MyTextView
import com.ralvaro.limerr.interfaces.DrawerClickCallback

/**
 * A simple [Fragment] subclass.
 * Use the [OrdersFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class OrdersFragment : BaseFragment(), View.OnClickListener {
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"
    /**
     * Set in onAttach only when the host context implements DrawerClickCallback; otherwise it
     * stays null.
     */
    var drawerClickCallback: DrawerClickCallback? = null
    private var param1: String? = null
    private var param2: String? = null
    /**
     * These six page fragments are created anew in initUI each time the view is made, and the
     * adapter hands out these same instances rather than building new ones.
     */
    lateinit var pendingFragment: OrdersAllFragment
    lateinit var acceptedFragment: OrdersAllFragment
    lateinit var processingFragment: OrdersAllFragment
    lateinit var inDeliveryFragment: OrdersAllFragment
    lateinit var completedFragment: OrdersAllFragment
    lateinit var cancelledFragment: OrdersAllFragment
    /**
     * Holds string resource ids, not text; its size is the page count, which is six once
     * setViewPager has run.
     */
    var tabTitlesIntArrayList = ArrayList<Int>()
    private var viewPagerFragmentAdapter: ViewPagerFragmentAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DrawerClickCallback) {
            this.drawerClickCallback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as BaseActivity).updateStatusBarColor(R.color.colorMain)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_orders, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    override fun onClick(v: View?) {
        // Only the toolbar start icon is handled; clicks from any other view do nothing.
        if (v == view!!.findViewById<MyImageView>(R.id.ivLayoutToolbarStart)) {
            drawerClickCallback!!.onHomeButtonClick()
        }
    }

    /**
     * Runs from onViewCreated, so view is already set when it is read here.
     */
    override fun initUI() {
        view!!.findViewById<MyImageView>(R.id.ivLayoutToolbarStart)
            .setImageResource(R.drawable.img_drawer_icon)
        view!!.findViewById<MyTextView>(R.id.tvLayoutToolbar)
            .text = getString(R.string.orders)
        view!!.findViewById<MyImageView>(R.id.ivLayoutToolbarStart).setOnClickListener(this)

        // Each tab lists the orders of one status code
        pendingFragment = OrdersAllFragment.newInstance(R.string.pending, "3")
        acceptedFragment = OrdersAllFragment.newInstance(R.string.accepted, "4")
        processingFragment = OrdersAllFragment.newInstance(R.string.processing, "6")
        inDeliveryFragment = OrdersAllFragment.newInstance(R.string.in_delivery, "5")
        completedFragment = OrdersAllFragment.newInstance(R.string.completed, "1")
        cancelledFragment = OrdersAllFragment.newInstance(R.string.cancelled, "2")

        setViewPager()
    }

    private fun setViewPager() {
        // These titles fix the tab order. getItemCount reads this list, so it is filled before the
        // adapter is set, afresh each time the view is made.
        tabTitlesIntArrayList.clear()
        tabTitlesIntArrayList.add(R.string.pending)
        tabTitlesIntArrayList.add(R.string.accepted)
        tabTitlesIntArrayList.add(R.string.processing)
        tabTitlesIntArrayList.add(R.string.in_delivery)
        tabTitlesIntArrayList.add(R.string.completed)
        tabTitlesIntArrayList.add(R.string.cancelled)
        // Built from the activity, so the pages are managed by the activity's fragment manager and
        // lifecycle rather than by this fragment's.
        viewPagerFragmentAdapter = ViewPagerFragmentAdapter(requireActivity())

        // With six pages in all, a limit of six keeps every page built beside the shown one, so
        // switching tabs does not recreate pages.
        view!!.findViewById<ViewPager2>(R.id.vpFragOrders).offscreenPageLimit = 6
        view!!.findViewById<ViewPager2>(R.id.vpFragOrders).adapter = viewPagerFragmentAdapter

        // The first true makes the tabs rebuild when the adapter's data changes, and the second
        // makes a tab tap scroll the pager smoothly. Each tab's text comes from the title id at
        // its position, so position 3 shows R.string.in_delivery.
        TabLayoutMediator(
            view!!.findViewById<TabLayout>(R.id.tlFragOrders),
            view!!.findViewById<ViewPager2>(R.id.vpFragOrders),
            true,
            true
        ) { tab, position ->
            tab.text = getString(tabTitlesIntArrayList[position])
        }.attach()

        view!!.findViewById<TabLayout>(R.id.tlFragOrders)
            .addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                // Refreshes the page behind the newly chosen tab; for example, selecting the fifth
                // tab (position 4) refreshes completedFragment. A null tab matches no branch, so
                // nothing is refreshed.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    when (tab?.position) {
                        0 -> {
                            pendingFragment.refreshFragment()
                        }
                        1 -> {
                            acceptedFragment.refreshFragment()
                        }
                        2 -> {
                            processingFragment.refreshFragment()
                        }
                        3 -> {
                            inDeliveryFragment.refreshFragment()
                        }
                        4 -> {
                            completedFragment.refreshFragment()
                        }
                        5 -> {
                            cancelledFragment.refreshFragment()
                        }
                    }
                }

                // Leaving a tab or tapping the current tab again triggers no refresh.
                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })
    }


    private inner class ViewPagerFragmentAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        /**
         * Returns the stored instance for each position. The else branch falls back to the pending
         * page for any position outside 0 to 5.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    pendingFragment
                }
                1 -> {
                    acceptedFragment
                }
                2 -> {
                    processingFragment
                }
                3 -> {
                    inDeliveryFragment
                }
                4 -> {
                    completedFragment
                }
                5 -> {
                    cancelledFragment
                }
                else -> {
                    pendingFragment
                }
            }
        }

        /**
         * The page count follows the title list, so adding a tab means adding both a title and a
         * createFragment branch.
         */
        override fun getItemCount(): Int {
            return tabTitlesIntArrayList.size
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OrdersFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
