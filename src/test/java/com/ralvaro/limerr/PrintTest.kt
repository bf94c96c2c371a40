/*
 * Robolectric tests for the two terminal report screens and for writing and printing a PDF. Each
 * test logs in through the login screen against the local BackendServer's seeded store. The test
 * then opens a drawer screen, picks a terminal from its popup and submits. It compares the HTML
 * loaded into the print WebView with what the same store function returns for the same form. Print
 * jobs are caught by the PrintServiceStandIn shadow, so each test can count and inspect what was
 * sent to printing.
 */
package com.ralvaro.limerr

import android.app.AlertDialog
import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import com.ralvaro.limerr.activity.MainActivity
import com.ralvaro.limerr.backend.endOfTheDay
import com.ralvaro.limerr.backend.oneMinCashIn
import com.ralvaro.limerr.utils.MyDatePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.ralvaro.limerr.device.PrintServiceStandIn
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PrintServiceStandIn::class])
class PrintTest {
    private lateinit var main: MainActivity
    /**
     * Read on every use because TestBackend.reset() puts a new StoreState on the server; a
     * reference kept from an earlier test would point at the old data.
     */
    private val store get() = TestBackend.server.store

    @Before
    fun setUp() {
        // jobs is reached through the class, not an instance, so it lives beyond one test;
        // clearing it makes the counts asserted later start from zero.
        PrintServiceStandIn.jobs.clear()
        // The reset must come before logging in, because loggedInMain types the username and
        // password of the current store's manager.
        TestBackend.reset()
        main = TestBackend.loggedInMain()
    }

    /**
     * Digs data.store.terminal out of a reply; any level that is missing or of another type makes
     * the casts throw. The casts to generic maps are unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private fun terminalReport(reply: com.ralvaro.limerr.backend.Reply) =
        ((reply.data as Map<String, Any?>)["store"] as Map<String, Any?>)["terminal"] as Map<String, Any?>

    /** Opens the terminal popup and picks the row at that position. */
    private fun pickTerminal(position: Int) {
        main.findViewById<View>(R.id.tvFragSelectTerminal).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = TestBackend.popupList()
        list.performItemClick(list.getChildAt(position), position, position.toLong())
    }

    /**
     * settle waits, up to 10 s, until the progress overlay is no longer visible. The result is the
     * HTML last given to loadDataWithBaseURL, which is null, and so throws here, if the screen
     * never loaded a page.
     */
    private fun submitAndWait(): String {
        main.findViewById<View>(R.id.btnFragSubmit).performClick()
        TestBackend.settle(main)
        return shadowOf(main.findViewById<WebView>(R.id.wvFragPrint)).lastLoadDataWithBaseURL.data
    }

    @Test
    fun oneMinuteCashInOfATerminalIsShownAndPrinted() {
        // Drawer position 5 is the one-minute cash-in screen. Submitting before a terminal is
        // picked must only raise the toast. This screen has no date field.
        TestBackend.openScreen(main, 5)
        main.findViewById<View>(R.id.btnFragSubmit).performClick()
        assertEquals(main.getString(R.string.err_select_terminal), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, main.findViewById<View>(R.id.tvFragSelectDate).visibility)

        // Row 1 shows "Drive Through", and the expected figures are asked for with terminal_id
        // "2". In the seeded data the row at position n is terminal n + 1 (row 0, "Front Counter",
        // is "1" in the next test).
        pickTerminal(1)
        assertEquals("Drive Through", main.findViewById<TextView>(R.id.tvFragSelectTerminal).text.toString())
        val page = submitAndWait()
        val expected = terminalReport(store.oneMinCashIn(mapOf("terminal_id" to "2")))
        assertTrue(page.contains("Drive Through"))
        assertTrue(page.contains(expected["required_cash"] as String))
        assertTrue(page.contains(expected["actual_cash"] as String))
        // Only the shape hh:mm after the DateTime label is pinned, so the check holds whatever the
        // clock says.
        assertTrue(Regex(">DateTime \\d\\d:\\d\\d<").containsMatchIn(page))

        // The toolbar print button is expected to be shown only once a report is loaded. One click
        // must queue exactly one job.
        val printEnd = main.findViewById<View>(R.id.llLayoutToolbarPrintEnd)
        assertEquals(View.VISIBLE, printEnd.visibility)
        printEnd.performClick()
        assertEquals(1, PrintServiceStandIn.jobs.size)
    }

    @Test
    fun endOfDayNeedsADateAndShowsThatDaysFigures() {
        // Drawer position 6 is the end-of-day screen. A terminal is picked first, so the toast
        // asserted next can only be the missing-date one.
        TestBackend.openScreen(main, 6)
        pickTerminal(0)
        main.findViewById<View>(R.id.btnFragSubmit).performClick()
        assertEquals(main.getString(R.string.err_select_date), ShadowToast.getTextOfLatestToast())

        val yesterday = LocalDate.now().minusDays(1)
        main.findViewById<View>(R.id.tvFragSelectDate).performClick()
        // DatePicker months count from 0, so a monthValue of 3 is passed as 2. The field then
        // shows LocalDate's ISO form, which is also the filter_date sent below.
        MyDatePicker.datePickerDialog.updateDate(yesterday.year, yesterday.monthValue - 1, yesterday.dayOfMonth)
        MyDatePicker.datePickerDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(yesterday.toString(), main.findViewById<TextView>(R.id.tvFragSelectDate).text.toString())

        val page = submitAndWait()
        val expected = terminalReport(store.endOfTheDay(mapOf("terminal_id" to "1", "filter_date" to yesterday.toString())))
        assertTrue(page.contains("Front Counter"))
        assertTrue(page.contains(expected["total_proceeds"] as String))
    }

    @Test
    fun createPdfWritesTheTextToAReadablePdf() {
        // createPdf is expected to save into a folder named after the app on external storage and
        // to send that file to printing.
        main.createPdf("Closing note for the day")
        val folder = File(Environment.getExternalStorageDirectory(), main.getString(R.string.app_name))
        // single throws unless the folder holds exactly one .pdf. The !! throws if the folder was
        // not created.
        val pdf = folder.listFiles()!!.single { it.name.endsWith(".pdf") }
        // Reading page 1 back with PdfTextExtractor proves the file is a parsable PDF holding the
        // text, not just a file with the right name.
        assertTrue(PdfTextExtractor(PdfReader(pdf.path)).getTextFromPage(1).contains("Closing note for the day"))
        val printed = PrintServiceStandIn.jobs.single()
        assertTrue(printed.info.label.endsWith(" Receipt"))
        // The same byte length ties the printed output to the saved PDF.
        assertEquals(pdf.length(), printed.output.length())
    }
}
