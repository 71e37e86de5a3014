/*
 * Serializes the current state of the activity's view-model user into a single update request for
 * the profile section that was edited, then refreshes the edit list. saveField chooses the section
 * by ViewType, reads the matching user fields and packs them into string parameters, joining lists
 * with "|" or "," and pairs with "|". It hands those parameters to
 * ProfileEditViewModel.sendUpdate. The user object must already hold the new values before the
 * call, because the handler only reads it. showBottomSheet separately builds and shows a
 * two-option dialog for the first photo.
 */
package com.quaranex.meeff.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Base64
import android.view.Window
import com.quaranex.meeff.activity.ProfileEditActivity.ViewType
import unnamed.AlertDialogBuilder
import unnamed.DialogClickListener3
import unnamed.DismissClickListener
import unnamed.EditDialogViews
import unnamed.ProfileEditViewModel
import unnamed.JsonParams as RequestParams
import unnamed.StringHelper

/**
 * Keeps only the activity reference and reads viewModel_ and profileEditAdapter_ on every call, so
 * nothing is cached between calls.
 */
class ProfileEditHandler(val activity: ProfileEditActivity) {

    /**
     * The value is only read by VIEW_TYPE_PURPOSE_OF_USE, VIEW_TYPE_REQUIRED_INFO and VIEW_TYPE_BASIC_INFO; for the last two it picks
     * the field, and a null value sends nothing.
     */
    fun saveField(viewType: ViewType, value: String?) {
        // Each branch sends at most one request. REQUIRED_INFO and BASIC_INFO send nothing for a
        // null or unmatched value, but the adapter refresh after the when still runs.
        when (viewType) {
            ViewType.VIEW_TYPE_PHOTO -> {
                val vm = activity.viewModel_
                val user = vm.user
                val params = RequestParams()
                val photoList = user.photoUrls
                // URLs are joined by "|", so a list [a, b] becomes "a|b", and an empty list sends
                // an empty string.
                params.put("photoUrls", TextUtils.join("|", photoList))
                ProfileEditViewModel.sendUpdate(params)
            }
            ViewType.VIEW_TYPE_COLOR -> {
                val vm = activity.viewModel_
                val user = vm.user
                val params = RequestParams()
                params.put("color", user.color)
                ProfileEditViewModel.sendUpdate(params)
            }
            ViewType.VIEW_TYPE_DESCRIPTION -> {
                val vm = activity.viewModel_
                val user = vm.user
                val params = RequestParams()
                params.put("description", user.description)
                ProfileEditViewModel.sendUpdate(params)
            }
            ViewType.VIEW_TYPE_INTEREST -> {
                val vm = activity.viewModel_
                val user = vm.user
                val params = RequestParams()
                params.put("interest", TextUtils.join(",", user.interest))
                ProfileEditViewModel.sendUpdate(params)
            }
            ViewType.VIEW_TYPE_PURPOSE_OF_USE -> {
                val vm = activity.viewModel_
                val user = vm.user
                val params = RequestParams()
                // The "purpose" list is always sent, and purposeEtcDetail is added only when a
                // value is given, so a null value sends the list alone.
                params.put("purpose", TextUtils.join(",", user.purpose))
                if (value != null) {
                    params.put("purposeEtcDetail", value)
                }
                ProfileEditViewModel.sendUpdate(params)
            }
            ViewType.VIEW_TYPE_VOICE -> {
                val vm = activity.viewModel_
                val user = vm.user
                val params = RequestParams()
                params.put("voice", TextUtils.join(",", user.voice))
                ProfileEditViewModel.sendUpdate(params)
            }
            ViewType.VIEW_TYPE_QUESTION -> {
                val vm = activity.viewModel_
                val user = vm.user
                val questions = user.questions
                val parts = ArrayList<String>()
                // unanswered questions are left out; answers are sent Base64-encoded
                for (q in questions) {
                    val answer = q.answer
                    if (answer != null) {
                        val bytes = answer.toByteArray(Charsets.UTF_8)
                        val encoded = Base64.encode(bytes, Base64.DEFAULT)
                        val encodedStr = String(encoded, Charsets.UTF_8)
                        parts.add("${q.questionId}|$encodedStr")
                    }
                }
                val params = RequestParams()
                // Each part has the form "questionId|encodedAnswer", and the parts are joined with
                // ","; if no question has an answer, the parameter is an empty string.
                params.put("questions", TextUtils.join(",", parts))
                ProfileEditViewModel.sendUpdate(params)
            }
            ViewType.VIEW_TYPE_REQUIRED_INFO -> {
                val vm = activity.viewModel_
                val user = vm.user
                if (value != null) {
                    when (value) {
                        "name" -> {
                            // A deleted or banned user gets no name update, and the call returns
                            // after only refreshing the adapter.
                            if (!user.isDeleted && !user.isBanned) {
                                val params = RequestParams()
                                val name = user.name
                                params.put("name", name)
                                ProfileEditViewModel.sendUpdate(params)
                            }
                        }
                        "birthday" -> {
                            val params = RequestParams()
                            // Fields are zero-padded to year-month-day, so year 1995, month 3, day
                            // 7 gives "1995-03-07".
                            val formatted = String.format("%04d-%02d-%02d", user.birthYear, user.birthMonth, user.birthDay)
                            params.put("birth", formatted)
                            ProfileEditViewModel.sendUpdate(params)
                        }
                    }
                }
            }
            ViewType.VIEW_TYPE_BASIC_INFO -> {
                val vm = activity.viewModel_
                val user = vm.user
                if (value != null) {
                    when (value) {
                        "height" -> {
                            val params = RequestParams()
                            // An empty heightInfo clears the height with an empty string;
                            // otherwise value and unit are joined by "|", for example 180 and cm
                            // give "180|cm".
                            val isEmpty = user.heightInfo.isEmpty()
                            if (isEmpty) {
                                params.put("height", "")
                            } else {
                                val heightVal = user.heightValue
                                val heightUnit = user.heightUnit
                                params.put("height", "$heightVal|$heightUnit")
                            }
                            ProfileEditViewModel.sendUpdate(params)
                        }
                        "jobAndEducation" -> {
                            val params = RequestParams()
                            // Job and education are always sent together, even when only one of
                            // them was edited.
                            params.put("job", user.job)
                            params.put("education", user.education)
                            ProfileEditViewModel.sendUpdate(params)
                        }
                    }
                }
            }
            ViewType.VIEW_TYPE_LIFE_STYLE -> {
                val vm = activity.viewModel_
                val lifeStyles = vm.user.lifeStyles
                // The keys are copied into a list first and then looked up one by one; a key whose
                // entry is null is sent as "key|", with nothing after the bar.
                val keys = ArrayList(lifeStyles.keys)
                val parts = ArrayList<String>()
                for (key in keys) {
                    val info = lifeStyles[key]
                    if (info != null) {
                        parts.add(info.categoryAndKey)
                    } else {
                        parts.add(key + "|")
                    }
                }
                val params = RequestParams()
                params.put("lifeStyle", TextUtils.join(",", parts))
                ProfileEditViewModel.sendUpdate(params)
            }
            ViewType.VIEW_TYPE_MBTI -> {
                val vm = activity.viewModel_
                val user = vm.user
                val params = RequestParams()
                params.put("mbti", user.mbti)
                // MBTI and constellation are sent as one request with both fields.
                params.put("constellation", user.constellation)
                ProfileEditViewModel.sendUpdate(params)
            }
            ViewType.VIEW_TYPE_LANGUAGE -> {
                val vm = activity.viewModel_
                val user = vm.user
                val params = RequestParams()
                val codes = ArrayList<String>()
                val levels = ArrayList<String>()
                var idx = 0
                // the first language entry is not sent
                for (lang in user.languageDatas) {
                    // Because idx starts at 0, the first entry is skipped. For entries [ko, en/2,
                    // ja/3] the result is "en,ja|2,3", and with one entry or none the parameter is
                    // just "|".
                    if (idx > 0) {
                        val code = lang.code
                        codes.add(code)
                        val level = lang.level
                        levels.add(level.toString())
                    }
                    idx++
                }
                val codeStr = TextUtils.join(",", codes)
                val levelStr = TextUtils.join(",", levels)
                params.put("languages", "$codeStr|$levelStr")
                ProfileEditViewModel.sendUpdate(params)
            }
        }
        // Runs after every branch, including the paths that sent nothing, so the list always
        // redraws from the user's current values.
        activity.profileEditAdapter_.notifyDataSetChanged()
    }

    /** The name the row pickers call saveField by (interest, height, questions). */
    fun onItemChanged(viewType: ViewType, value: String?) = saveField(viewType, value)

    /** The name the photo row's listeners call saveField by. */
    fun onProfileChanged(viewType: ViewType, value: String?) = saveField(viewType, value)

    fun showBottomSheet() {
        val inflater = activity.layoutInflater
        // Inflates the first-photo option layout; its two views, first and second, become the
        // dialog's two choices.
        val binding = EditDialogViews.inflateEditFirstPhotoOption(inflater)
        val builder = AlertDialogBuilder(activity)
        // The wrapper is the dialog that the listeners below receive, so each click handler can
        // act on the same instance that is shown.
        val wrapper = StringHelper.createViewWrapper(builder, binding.root, builder)
        // The first option gets a DismissClickListener and the second a DialogClickListener3 that
        // also receives the activity; the numbers 6 and 2 are passed through to those listeners as
        // they stand.
        binding.first.setOnClickListener(DismissClickListener(wrapper, 6))
        binding.second.setOnClickListener(DialogClickListener3(wrapper, activity, 2))
        // The window can be null, in which case the background is left as it is and the dialog is
        // still shown.
        val window: Window? = wrapper.window
        if (window != null) {
            // A transparent window background means only the inflated layout's own background is
            // visible around the options.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        wrapper.show()
    }
}
