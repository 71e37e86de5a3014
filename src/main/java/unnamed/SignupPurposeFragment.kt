/*
 * Signup step where the user picks a purpose from up to six category text views built from remote
 * config data. The choices live in three nullable fields. onResume loads them from the auth
 * handler's register parameters and onPause writes them back, so the comma-joined value survives
 * leaving the screen. Category, back and next clicks all go through CategoryClickListener with the
 * values 0, 1 and 2. The next button is enabled only while a primary purpose is set.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.model.ProfilePurposeData

class SignupPurposeFragment : BaseFragment2() {
    lateinit var viewBinding_: FragmentSignupPurposeBinding
    private val viewBinding get() = viewBinding_

    var primaryPurpose: String? = null
    var secondaryPurpose: String? = null
    var etcDetail: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding_ = FragmentSignupPurposeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 스텝 지정
        viewBinding.stepProgressbar.max = if (GlobalApplication.getInstance().authHandler.registeringType == "email") 11 else 10
        viewBinding.stepProgressbar.progress = if (GlobalApplication.getInstance().authHandler.registeringType == "email") 9 else 8

        viewBinding.backTextview.setOnClickListener(CategoryClickListener(this, 1))
        viewBinding.nextTextview.setOnClickListener(CategoryClickListener(this, 2))

        // 화면 진입 로깅
        logEvent(
            Bundle().apply {
                putString("account", GlobalApplication.getInstance().authHandler.registeringType)
            },
            "signup_purpose_view"
        )
    }

    override fun onResume() {
        super.onResume()

        // 저장된 데이터 불러오기
        GlobalApplication.getInstance().run {
            (
                authHandler.getRegisterParamString("purpose")
                    ?.let { TextUtils.split(it, ",") }
                    ?: arrayOf()
            ).run {
                // For example, "a,b" gives primary a and secondary b. A missing parameter gives an
                // empty array and leaves both fields at their previous values.
                if (size > 0) {
                    primaryPurpose = get(0)

                    if (size > 1) {
                        secondaryPurpose = get(1)
                    }
                }
            }

            // Unlike the purposes, this field is always overwritten and may become null.
            etcDetail = authHandler.getRegisterParamString("purposeEtcDetail")
        }

        // Runs after loading, so the activated state reflects the restored primary purpose.
        applyConstraintSet()
    }

    override fun onPause() {
        super.onPause()

        // 데이터 저장
        saveRegisterPurpose()
    }

    fun saveRegisterPurpose() {
        GlobalApplication.getInstance().run {
            // The secondary purpose is saved only when a primary purpose exists. For example, a
            // null primary with secondary "b" is stored as an empty join.
            authHandler.setRegisterParamString("purpose", TextUtils.join(",", ArrayList<String>().apply {
                if (!primaryPurpose.isNullOrEmpty()) {
                    add(primaryPurpose!!)

                    if (!secondaryPurpose.isNullOrEmpty()) {
                        add(secondaryPurpose!!)
                    }
                }
            }))
            // Saved as it is, including null.
            authHandler.setRegisterParamString("purposeEtcDetail", etcDetail)
        }
    }

    private fun applyConstraintSet() {
        // 요소 가져오기 및 스타일 적용
        val profilePurposeData = ProfilePurposeData((activity as BaseActivity).remoteConfig)

        // 카테고리 출력 (최대 6개)
        viewBinding.run {
            arrayListOf(
                purpose0Textview,
                purpose1Textview,
                purpose2Textview,
                purpose3Textview,
                purpose4Textview,
                purpose5Textview
            ).forEachIndexed { index, textview ->
                try {
                    // Any index beyond the available category keys throws here. The catch below
                    // then hides that view.
                    val categoryKey = profilePurposeData.categoryKey.getOrNull(index)
                        ?: throw Exception("Invalid position")
                    // Spaces become line breaks, so multi-word titles wrap one word per line.
                    val categoryTitle = profilePurposeData.getCategoryTitle(categoryKey)?.replace(" ", "\n")
                    val categoryId = profilePurposeData.getCategoryId(categoryKey)

                    textview.run {
                        tag = categoryKey
                        // Activation compares against the category id, while the tag holds the
                        // category key.
                        isActivated = primaryPurpose == categoryId
                        text = categoryTitle
                        setOnClickListener(CategoryClickListener(this@SignupPurposeFragment, 0))
                    }
                } catch (e: Exception) {
                    // INVISIBLE rather than GONE keeps the layout slot of a missing category.
                    textview.visibility = View.INVISIBLE
                }
            }
        }

        // 다음 버튼 업데이트
        viewBinding.nextTextview.run {
            isEnabled = !(primaryPurpose.isNullOrEmpty())
        }
    }
}
