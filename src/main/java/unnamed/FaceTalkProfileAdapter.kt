package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talralin.ads.nativeads.AdxNativeAdFactory
import com.google.android.flexbox.FlexboxLayout
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkUserActivity
import com.quaranex.meeff.feature.facetalk.model.FaceTalkRatingKeywordInfo
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseData
import com.quaranex.meeff.model.LanguageData
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.ADxUtil
import com.quaranex.meeff.util.DynamicResFinder
import com.quaranex.meeff.util.Logg

import java.util.ArrayList

/**
 * The FaceTalk profile pager (ChatProfileAdapter's FaceTalk profile mode): page 0 is the user's
 * profile card, then a page per photo, and possibly a native ad page.
 */
class FaceTalkProfileAdapter(
    activity: FaceTalkUserActivity,
    items: ArrayList<*>,
    me: User?,
    channelData: String?,
    profileData: FaceTalkRatingKeywordInfo?,
    handler: FaceTalkUserActivity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var channelData: Any? = handler
    @JvmField
    val activity: BaseActivity = activity
    @JvmField
    val items: ArrayList<*> = items
    @JvmField
    val inflater: LayoutInflater = LayoutInflater.from(activity)
    @JvmField
    val glideRequests: GlideRequestBuilder = (com.bumptech.glide.Glide.with(activity) as GlideRequestManager).asDrawable()
    // requestOptions holds the source string, auxData the rating keyword info and channelData the
    // handler (the names of the merged adapter's fields).
    @JvmField
    val requestOptions: Any? = channelData
    @JvmField
    val attachedHolders: ArrayList<RecyclerView.ViewHolder> = ArrayList<RecyclerView.ViewHolder>()
    @JvmField
    val me: User? = me
    @JvmField
    val auxData: Any? = profileData

    override fun getItemCount(): Int = this.items.size

    override fun getItemViewType(position: Int): Int {
        // In face talk mode items are marker strings: "VIEW_TYPE_PROFILE" gives 0,
        // "VIEW_TYPE_NATIVE_AD" gives 2, and any other string, which is a photo URL, gives
        // 1. These numbers must match the branches in onCreateViewHolder.
        val item = items[position] as String?
        var default = 1
        if ("VIEW_TYPE_PROFILE" == item) {
            default = 0
        } else if ("VIEW_TYPE_NATIVE_AD" == item) {
            default = 2
        }
        return default
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FaceTalkModule) {
            val fu = holder
            val a = fu.binding
            val adapter = fu.adapter
            val faceTalkUser = adapter.me
            // In face talk mode requestOptions holds the screen's source string, such as
            // "history", "vibeMeet" or "vibeMeetMissedCall", not Glide options.
            val fg = adapter.requestOptions as String?
            val activity = adapter.activity as FaceTalkUserActivity
            // With no user to show, the screen cannot be drawn, so the activity is closed.
            if (faceTalkUser == null) {
                Logg.e(activity.javaClass.simpleName, "user = null")
                activity.finish()
            } else {
                try {
                    val me: BaseData = GlobalApplication.instance.dataHandler.me
                    val photoCountTv = a.photoCountTextView as TextView
                    val chatNowLayout: View = a.chatNowLayout as LinearLayout
                    val keyword2Tv = a.keyword2TextView as TextView
                    val keyword1Tv = a.keyword1TextView as TextView
                    val rightTopIv = a.rightTopImageView as ImageView
                    photoCountTv.text = String.format(
                        activity.getString(R.string.ids_renewal_00540),
                        Integer.valueOf(faceTalkUser.photoUrls.size)
                    )
                    // The top right action is shown only for another user who is neither
                    // banned nor deleted.
                    rightTopIv.visibility = if (!faceTalkUser.id.equals(me.id) && !faceTalkUser.isBanned && !faceTalkUser.isDeleted) View.VISIBLE else View.GONE
                    rightTopIv.setOnClickListener(FaceTalkClickListener(fu, 0x0.toByte()))

                    val profileOptions = GlideRequestOptions().centerInside() as GlideRequestOptions
                    (adapter.glideRequests.clone().load(faceTalkUser.firstPhotoUrl) as GlideRequestBuilder)
                        .apply(profileOptions).placeholder(2131231748).error(2131231754)
                        .fallback(2131231754).into(a.photoImageView as ImageView)

                    (a.nationalityTextView as TextView).text = faceTalkUser.nationalityString
                    (a.nameTextView as TextView).text = faceTalkUser.name
                    (a.ageGenderTextView as TextView).text = String.format(
                        activity.getString(R.string.ids_renewal_00141),
                        Integer.valueOf(faceTalkUser.age)
                    ) + ", " + faceTalkUser.genderString
                    val languageViews = ArrayList<TextView>()
                    languageViews.add(a.language0TextView as TextView)
                    languageViews.add(a.language1TextView as TextView)
                    for (i in languageViews.indices) {
                        val tv = languageViews[i]
                        if (i < faceTalkUser.languageDatas.size) {
                            val lang = faceTalkUser.languageDatas[i] as LanguageData
                            // The first language is shown by name only; the second adds
                            // its level, e.g. "English Lv.3". Slots without a language are
                            // hidden.
                            val text: String = if (i == 0) {
                                lang.name
                            } else {
                                lang.name + " Lv." + lang.level
                            }
                            tv.text = text
                            tv.visibility = View.VISIBLE
                        } else {
                            tv.visibility = View.GONE
                        }
                    }
                    (a.keywordNewLayout as LinearLayout).visibility = if (faceTalkUser.ratingScore > 0) View.GONE else View.VISIBLE
                    (a.keywordBpmLayout as LinearLayout).visibility = if (faceTalkUser.ratingScore > 0) View.VISIBLE else View.GONE
                    (a.keywordBpmScoreTextView as TextView).setText(faceTalkUser.ratingScore.toString())

                    val rating = adapter.auxData as FaceTalkRatingKeywordInfo
                    val keywords = rating.keyword
                    for (keywordData in keywords) {
                        // Keyword 1 and 2 are matched to titles by serverKey against the
                        // user's first and second rating keywords; keywords not found keep
                        // the view's earlier state.
                        if (!faceTalkUser.getRatingKeyword().isEmpty() && keywordData.serverKey.equals(faceTalkUser.getRatingKeyword().get(0))) {
                            keyword1Tv.text = keywordData.getTitle()
                            keyword1Tv.visibility = View.VISIBLE
                        } else if (faceTalkUser.getRatingKeyword().size > 1 && keywordData.serverKey.equals(faceTalkUser.getRatingKeyword().get(1))) {
                            keyword2Tv.text = keywordData.getTitle()
                            keyword2Tv.visibility = View.VISIBLE
                        }
                    }
                    val flagRes = DynamicResFinder.getFlagResource(activity, faceTalkUser.nationalityCode)
                    (a.flagImageView as ImageView).setBackgroundResource(flagRes)

                    // The chat now button is shown only when the screen was opened from
                    // "history".
                    val showChat = "history" == fg
                    chatNowLayout.visibility = if (showChat) View.VISIBLE else View.GONE
                    chatNowLayout.setOnClickListener(FaceTalkClickListener(fu, 0x1.toByte()))
                    (a.vibeMeetLayout as LinearLayout).visibility = View.GONE
                    // For vibe meet sources extra work is started in the background after
                    // binding.
                    if ("vibeMeet" == fg || "vibeMeetMissedCall" == fg) {
                        RestClient.getVibeMeetSetting(FaceTalkProfileVibeMeetCallback(fu))
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    activity.finish()
                }
            }
        } else if (holder is FaceTalkPhotoViewHolder) {
            val au = holder
            val a = au.adapter
            // In face talk mode a photo row's item is the photo URL itself.
            val photoId = a.items[position] as String?
            try {
                val request = a.glideRequests.clone().load(photoId)
                ((request as GlideRequestBuilder).centerInside() as GlideRequestBuilder).into(au.binding.photoImageView as ImageView)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else if (holder is FaceTalkNativeAdViewHolder) {
            val du = holder
            // The ad listener is registered once per holder; rebinding only requests ad
            // initialisation again.
            if (du.listener == null) {
                val listener = AdxNativeAdListener(du)
                du.listener = listener
                AdxNativeAdFactory.addListener(listener)
            }
            ADxUtil.requestADxInit(
                du.activity as FaceTalkUserActivity,
                AdxInitCallback(0x0.toByte()))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        val c = inflater
        // Face talk view types: 0 is the profile card, 1 a large photo, and anything else
        // falls to the native ad layout, matching getItemViewType.
        val botRefCnt = 0x0.toByte()
        val contentViewCnt = 0x000001.toByte()
        if (viewType == botRefCnt.toInt()) {
            val view = c.inflate(R.layout.item_face_talk_user_profile, parent, false)
            val c5 = ViewFinder.findView(R.id.age_gender_textview, view) as TextView?
            if (c5 == null) {
                ErrorReporter3.report(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.age_gender_textview))
            } else {
                val c6 = ViewFinder.findView(R.id.chat_now_layout, view) as LinearLayout?
                if (c6 == null) {
                    ErrorReporter3.report(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.chat_now_layout))
                } else {
                    val c7 = ViewFinder.findView(R.id.flag_imageview, view) as ImageView?
                    if (c7 != null) {
                        val c8 = ViewFinder.findView(R.id.free_title_textview, view) as TextView?
                        if (c8 != null) {
                            val c9 = ViewFinder.findView(R.id.keyword_1_textview, view) as TextView?
                            if (c9 != null) {
                                val c10 = ViewFinder.findView(R.id.keyword_2_textview, view) as TextView?
                                if (c10 != null) {
                                    val c11 = ViewFinder.findView(R.id.keyword_bpm_layout, view) as LinearLayout?
                                    if (c11 != null) {
                                        val c12 = ViewFinder.findView(R.id.keyword_bpm_score_textview, view) as TextView?
                                        if (c12 != null) {
                                            val c13 = ViewFinder.findView(R.id.keyword_flexbox_layout, view) as FlexboxLayout?
                                            if (c13 != null) {
                                                val c14 = ViewFinder.findView(R.id.keyword_new_layout, view) as LinearLayout?
                                                if (c14 != null) {
                                                    val c15 = ViewFinder.findView(R.id.language0, view) as TextView?
                                                    if (c15 != null) {
                                                        val c16 = ViewFinder.findView(R.id.language1, view) as TextView?
                                                        if (c16 != null) {
                                                            val c17 = ViewFinder.findView(R.id.name_textview, view) as TextView?
                                                            if (c17 != null) {
                                                                val c18 = ViewFinder.findView(R.id.nationality_textview, view) as TextView?
                                                                if (c18 != null) {
                                                                    val c19 = ViewFinder.findView(R.id.photo_count_textview, view) as TextView?
                                                                    if (c19 != null) {
                                                                        val c20 = ViewFinder.findView(R.id.photo_imageview, view) as ImageView?
                                                                        if (c20 != null) {
                                                                            val c21 = ViewFinder.findView(R.id.right_top_imageview, view) as ImageView?
                                                                            if (c21 != null) {
                                                                                val c22 = ViewFinder.findView(R.id.ruby_title_textview, view) as TextView?
                                                                                if (c22 != null) {
                                                                                    val c23 = ViewFinder.findView(R.id.ticket_title_textview, view) as TextView?
                                                                                    if (c23 != null) {
                                                                                        val c24 = ViewFinder.findView(R.id.vibe_meet_layout, view) as LinearLayout?
                                                                                        if (c24 != null) {
                                                                                            val rootView = view as FrameLayout
                                                                                            // keyword_flexbox_layout is checked for presence but
                                                                                            // not passed to the binding.
                                                                                            val fq = FaceTalkProfileBinding(rootView, c5, c6, c7, c8, c9, c10, c11, c12, c14, c15, c16, c17, c18, c19, c20, c21, c22, c23, c24)
                                                                                            val fuMod: FaceTalkModule = FaceTalkModule(this, fq)
                                                                                            holder = fuMod
                                                                                        } else {
                                                                                            ErrorReporter3.report(
                                                                                                "Missing required view with ID: " + view.resources.getResourceName(
                                                                                                    R.id.vibe_meet_layout))
                                                                                        }
                                                                                    } else {
                                                                                        ErrorReporter3.report(
                                                                                            "Missing required view with ID: " +
                                                                                                view.resources.getResourceName(R.id.ticket_title_textview))
                                                                                    }
                                                                                } else {
                                                                                    ErrorReporter3.report(
                                                                                        "Missing required view with ID: " + view.resources.getResourceName(
                                                                                            R.id.ruby_title_textview))
                                                                                }
                                                                            } else {
                                                                                ErrorReporter3.report(
                                                                                    "Missing required view with ID: " + view.resources.getResourceName(
                                                                                        R.id.right_top_imageview))
                                                                            }
                                                                        } else {
                                                                            ErrorReporter3.report(
                                                                                "Missing required view with ID: " + view.resources.getResourceName(
                                                                                    R.id.photo_imageview))
                                                                        }
                                                                    } else {
                                                                        ErrorReporter3.report(
                                                                            "Missing required view with ID: " + view.resources.getResourceName(
                                                                                R.id.photo_count_textview))
                                                                    }
                                                                } else {
                                                                    ErrorReporter3.report(
                                                                        "Missing required view with ID: " + view.resources.getResourceName(
                                                                            R.id.nationality_textview))
                                                                }
                                                            } else {
                                                                ErrorReporter3.report(
                                                                    "Missing required view with ID: " +
                                                                        view.resources.getResourceName(R.id.name_textview))
                                                            }
                                                        } else {
                                                            ErrorReporter3.report(
                                                                "Missing required view with ID: " +
                                                                    view.resources.getResourceName(R.id.language1))
                                                        }
                                                    } else {
                                                        ErrorReporter3.report(
                                                            "Missing required view with ID: " +
                                                                view.resources.getResourceName(R.id.language0))
                                                    }
                                                } else {
                                                    ErrorReporter3.report(
                                                        "Missing required view with ID: " +
                                                            view.resources.getResourceName(R.id.keyword_new_layout))
                                                }
                                            } else {
                                                ErrorReporter3.report(
                                                    "Missing required view with ID: " + view.resources.getResourceName(
                                                        R.id.keyword_flexbox_layout))
                                            }
                                        } else {
                                            ErrorReporter3.report(
                                                "Missing required view with ID: " + view.resources.getResourceName(
                                                    R.id.keyword_bpm_score_textview))
                                        }
                                    } else {
                                        ErrorReporter3.report(
                                            "Missing required view with ID: " + view.resources.getResourceName(
                                                R.id.keyword_bpm_layout))
                                    }
                                } else {
                                    ErrorReporter3.report(
                                        "Missing required view with ID: " + view.resources.getResourceName(
                                            R.id.keyword_2_textview))
                                }
                            } else {
                                ErrorReporter3.report(
                                    "Missing required view with ID: " +
                                        view.resources.getResourceName(R.id.keyword_1_textview))
                            }
                        } else {
                            ErrorReporter3.report(
                                "Missing required view with ID: " +
                                    view.resources.getResourceName(R.id.free_title_textview))
                        }
                    } else {
                        ErrorReporter3.report(
                            "Missing required view with ID: " +
                                view.resources.getResourceName(R.id.flag_imageview))
                    }
                }
            }
        } else if (contentViewCnt.toInt() == viewType) {
            val view = c.inflate(R.layout.item_face_talk_user_large_photo, parent, false)
            val a = ViewFinder.findView(R.id.photo_imageview, view) as ImageView?
            if (a != null) {
                val rootView = view as FrameLayout
                val db1 = FaceTalkPhotoBinding(rootView, a)
                val auH: FaceTalkPhotoViewHolder = FaceTalkPhotoViewHolder(this, db1)
                holder = auH
            } else {
                ErrorReporter3.report(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.photo_imageview))
            }
        } else {
            val view = c.inflate(R.layout.item_face_talk_user_native_ad, parent, false)
            val a = ViewFinder.findView(R.id.ad_container, view) as FrameLayout?
            if (a != null) {
                val rootView = view as FrameLayout
                val qoeD = FaceTalkNativeAdBinding(rootView, a)
                val duH: FaceTalkNativeAdViewHolder = FaceTalkNativeAdViewHolder(this, qoeD)
                holder = duH
            } else {
                ErrorReporter3.report(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.ad_container))
            }
        }
        return holder!!
    }

    /** attachedHolders tracks the pages currently on screen. */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        attachedHolders.add(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        attachedHolders.remove(holder)
    }
}
