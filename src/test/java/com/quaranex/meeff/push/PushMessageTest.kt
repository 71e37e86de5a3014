package com.quaranex.meeff.push

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A data push that reaches the messaging service while the app is in the background becomes a notification. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    @Test
    fun aDataPushBecomesANotification() {
        val service = Robolectric.buildService(PushFirebaseMessagingService::class.java).create().get()
        val payload = Bundle().apply {
            putString("title", "Meeff")
            putString("message", "Your profile was approved")
            putString("data", """{"cmd":"inspectionStateApprove","uts":1700000000000,"data":{}}""")
        }
        service.onMessageReceived(RemoteMessage(payload))

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications
        assertEquals(1, posted.size)
        assertEquals("Your profile was approved", shadowOf(posted[0]).contentText)
    }
}
