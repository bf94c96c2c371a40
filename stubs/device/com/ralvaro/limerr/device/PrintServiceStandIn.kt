/*
 * Stand-in for the device's print service (the spooler behind PrintManager), which Robolectric
 * does not have: print() lays the document out and writes it to a file as a spooler would, and
 * keeps the job with its state; a Robolectric shadow, registered with @Config(shadows = ...).
 */
package com.ralvaro.limerr.device

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintJob
import android.print.PrintJobId
import android.print.PrintJobInfo
import android.print.PrintManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.io.File
import java.util.UUID

@Implements(PrintManager::class)
class PrintServiceStandIn {
    @RealObject
    lateinit var printManager: PrintManager

    @Implementation
    fun print(printJobName: String, documentAdapter: PrintDocumentAdapter?, attributes: PrintAttributes?): PrintJob {
        val info = PrintJobInfo()
        info.setId(PrintJobId(UUID.randomUUID().toString()))
        info.setLabel(printJobName)
        info.setState(PrintJobInfo.STATE_QUEUED)
        val output = File.createTempFile("print-", ".pdf")
        jobs.add(Job(info, output))
        // Robolectric's WebView renders nothing and hands out no adapter: such a job stays queued.
        if (documentAdapter != null) spool(documentAdapter, attributes ?: PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build(), info, output)
        return printJob(info)
    }

    @Implementation
    fun getPrintJobInfo(printJobId: PrintJobId): PrintJobInfo? = jobs.firstOrNull { it.info.id == printJobId }?.info

    @Implementation
    fun getPrintJobs(): List<PrintJob> = jobs.map { printJob(it.info) }

    private fun printJob(info: PrintJobInfo): PrintJob =
        PrintJob::class.java.getDeclaredConstructor(PrintJobInfo::class.java, PrintManager::class.java)
            .apply { isAccessible = true }.newInstance(info, printManager)

    private fun spool(adapter: PrintDocumentAdapter, attributes: PrintAttributes, info: PrintJobInfo, output: File) {
        adapter.onStart()
        adapter.onLayout(null, attributes, CancellationSignal(), object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(documentInfo: PrintDocumentInfo, changed: Boolean) {
                val descriptor = ParcelFileDescriptor.open(output, ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_TRUNCATE)
                adapter.onWrite(arrayOf(PageRange.ALL_PAGES), descriptor, CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {
                    override fun onWriteFinished(pages: Array<PageRange>) {
                        info.setState(PrintJobInfo.STATE_COMPLETED)
                        adapter.onFinish()
                    }

                    override fun onWriteFailed(error: CharSequence?) {
                        info.setState(PrintJobInfo.STATE_FAILED)
                        adapter.onFinish()
                    }
                })
            }

            override fun onLayoutFailed(error: CharSequence?) {
                info.setState(PrintJobInfo.STATE_FAILED)
                adapter.onFinish()
            }
        }, Bundle())
    }

    class Job(val info: PrintJobInfo, val output: File)

    companion object {
        /** The jobs handed in, with the file each one was written to. */
        val jobs = ArrayList<Job>()
    }
}
