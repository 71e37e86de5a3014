package com.quaranex.meeff.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.quaranex.meeff.kr.R

/**
 * "My items", which My page's menu, the shop and the coupon dialog open: its title bar and back.
 * The item list it showed (its layout, adapter and view model) is not in the first commit; only
 * R8-merged click kinds that name its members are (MyItemClickListener, nothing constructs it).
 */
class MyItemActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_item)
        findViewById<TextView>(R.id.title_textview).setText(R.string.my_item_title)
        findViewById<ImageView>(R.id.top_left_imageview).setOnClickListener { finish() }
    }
}
