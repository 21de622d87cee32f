package com

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.Button
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartUpActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun offlineShowsANonCancelableRetryDialogWhoseRetryChecksAgain() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        Robolectric.buildActivity(StartUpActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)

        dialog.findViewById<Button>(R.id.retry).performClick()
        assertFalse(dialog.isShowing)
        val again = ShadowDialog.getLatestDialog()
        assertNotSame(dialog, again)
        assertTrue(again.isShowing)
    }
}
