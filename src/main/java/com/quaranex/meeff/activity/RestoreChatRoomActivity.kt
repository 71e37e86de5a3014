package com.quaranex.meeff.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.quaranex.meeff.kr.R

/**
 * The chat dashboard's "restore chat rooms" screen (ChatEntryClickListener kind 1 opens it, its
 * back button closes it). The first commit has neither this screen's layout nor the request that
 * lists the rooms one can restore, so it shows its title and nothing to restore.
 */
class RestoreChatRoomActivity : BaseActivity() {
    companion object {
        /** Read (and ignored) by the R8-merged ClickListener before it closes the screen. */
        @JvmField
        val STABLE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(TextView(this).apply { setText(R.string.dashboard_chat_restore_title) })
        setContentView(root)
    }
}
