/*
 * Lets the signed-in user view and edit their explore filter, and drives the premium upsell
 * banner. onCreate copies the current user's stored UserFilter into the filter field, then the
 * init methods push its values into the bound views and attach a FilterClickListener to each
 * control, chosen by a number. Whether the user is a premium filter user decides which lock
 * overlays show; updatePremiumVisibility redraws them on every resume and after a verified
 * purchase. Billing results arrive through the IabVerifyReceiptHandler listener registered in
 * onResume: onPurchasesUpdated reports one-time purchases to AppsFlyer, and
 * onPurchasesVerifyReceipt logs analytics and refreshes the locks.
 */
package com.quaranex.meeff.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AppsFlyerLib
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.CountryData
import com.quaranex.meeff.model.LanguageData
import com.quaranex.meeff.model.UserFilter
import com.quaranex.meeff.util.DateUtil
import com.quaranex.meeff.util.IabVerifyReceiptHandler
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import unnamed.AgeRangeChangeListener
import unnamed.CoroutineLauncher
import unnamed.ExploreFilterLambda
import unnamed.ExcludedNationalityDialog
import unnamed.ExploreFilterBinder
import unnamed.ExploreFilterBinding
import unnamed.ExploreFilterCallback
import unnamed.DistanceSeekBarListener
import unnamed.FilterClickListener
import unnamed.FunctionObserver
import unnamed.IabProductIds
import unnamed.LanguageFilterDialog
import unnamed.LifecycleScopeProvider
import unnamed.NationalityDialog
import unnamed.PassPriceCoroutine
import unnamed.PhotoCountClickListener
import unnamed.ReportHelper
import unnamed.TripleStateHolder

class ExploreFilterActivity : BaseActivity(), IabVerifyReceiptHandler.IabVerifyReceiptListener {

	@Suppress("UNCHECKED_CAST")
	val binding: ExploreFilterBinding by lazy(ExploreFilterBinder(this, 1) as () -> ExploreFilterBinding)

	/**
	 * Its three LiveData fields are observed in onCreate, each by its own ExploreFilterCallback
	 * variant.
	 */
	val viewModel: TripleStateHolder by viewModels<TripleStateHolder>()
	/**
	 * Null until onCreate copies the user's filter. Each init method returns without touching its
	 * views while this is null.
	 */
	var filter: UserFilter? = null
	lateinit var nationalityDialog: NationalityDialog
	lateinit var excludedNationalityDialog: ExcludedNationalityDialog
	lateinit var languageDialog: LanguageFilterDialog
	lateinit var photoCountViews: List<TextView>
	lateinit var purposeViews: List<TextView>
	/**
	 * An analytics event name held while another screen is open for request 8001. onActivityResult
	 * reads it once and clears it. Both initNationalityDialogs and
	 * purchaseCustomLocationSubscription set it, and the later write wins.
	 */
	@JvmField var pendingFilterTag: String? = null

	/**
	 * Whatever result the launched screen returns, pass prices are loaded again.
	 */
	val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { loadPassPrices() }

	/**
	 * The tag is cleared for every result code so a cancelled flow cannot leave it for the next
	 * return. The event is logged only when the result is RESULT_OK: a cancel clears the tag and
	 * logs nothing.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == 8001) {
			val pendingTag = this.pendingFilterTag
			if (pendingTag != null) {
				this.pendingFilterTag = null
				if (RESULT_OK == resultCode) {
					this.logAnalyticsEvent(Bundle(), pendingTag)
				}
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Order matters below. The two view lists must exist before initPhotoCountViews and
		// initPurposeViews read them, and with no current user the activity finishes before any
		// observer or listener is attached.
		super.onCreate(savedInstanceState)
		this.setContentView(this.binding.root)
		this.setStatusBarStyle(false)
		this.onBackPressedDispatcher.addCallback(this) { ExploreFilterLambda(0, this@ExploreFilterActivity).run() }
		// List position maps to photo count: index 0 is the 2-photo button and index 4 the 6-photo
		// button. initPhotoCountViews relies on this.
		this.photoCountViews = listOf(this.binding.photoCount2Button, this.binding.photoCount3Button, this.binding.photoCount4Button, this.binding.photoCount5Button, this.binding.photoCount6Button)
		// This order must match the purposes code list in initPurposeViews, which is indexed in
		// parallel.
		this.purposeViews = listOf(this.binding.purposePaButton, this.binding.purposePdButton, this.binding.purposePfButton, this.binding.purposePcButton, this.binding.purposePbButton, this.binding.purposePeButton)
		val user = GlobalApplication.getCurrentUser()

		// Finishing here means none of the init methods run, so the lateinit dialogs and view
		// lists stay unassigned.
		if (user == null) {
			this.finish()
			return
		}

		this.filter = user.filter
		val viewModel = this.viewModel
		viewModel.third.observe(this, FunctionObserver(ExploreFilterCallback(2, this), 6))
		viewModel.second.observe(this, FunctionObserver(ExploreFilterCallback(3, this), 6))
		viewModel.first.observe(this, FunctionObserver(ExploreFilterCallback(4, this), 6))

		// The number picks the action a FilterClickListener performs. The numbers 0 to 18 each
		// appear in this class; 6 is shared by all purpose buttons, which are told apart by their
		// tags.
		this.binding.saveButton.setOnClickListener(FilterClickListener(this, 16))
		this.binding.searchButton.setOnClickListener(FilterClickListener(this, 17))
		this.binding.okButton.setOnClickListener(FilterClickListener(this, 18))

		// initNationalityDialogs assigns both nationality dialogs before it calls
		// updateNationalityText. initClickListeners also starts the first price load.
		this.updatePassBanner()
		this.initGenderToggles()
		this.initAgeSlider()
		this.initClickListeners()
		this.initDistanceSlider()
		this.initNationalityDialogs()
		this.initLanguageDialog()
		this.initToggleFilters()
		this.initPhotoCountViews()
		this.initPurposeViews()
	}

	override fun onResume() {
		// Registration happens on every resume. If the application or its handler is null, no
		// listener is added, but the locks are still redrawn so a premium change made on another
		// screen shows here.
		super.onResume()
		val instance = GlobalApplication.instance
		if (instance != null) {
			val iabHandler0 = instance.iabVerifyReceiptHandler
			if (iabHandler0 != null) {
				iabHandler0.registerListener(this)
			}
		}
		this.updatePremiumVisibility()
	}

	override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
		// Only an OK response with a list is handled. Subscription products are skipped, and only
		// the first product id of each purchase is looked at.
		if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
			for (purchase in list) {
				// The try sits inside the loop, so an exception from one purchase is printed and
				// the rest are still handled.
				try {
					if (!IabProductIds.isSubscriptionProduct(purchase.getProducts()[0])) {
						this.handlePurchase(purchase, true, false)
						val iabHandler0 = GlobalApplication.instance.iabVerifyReceiptHandler
						// If no details are found, handlePurchase has already run but no AppsFlyer
						// event is sent.
						val details = iabHandler0.getProductDetials(purchase.getProducts()[0])

						if (details != null) {
							// Price micros become whole units: 4,900,000,000 micros / 1,000,000 =
							// 4900.0.
							val revenue = details.oneTimePurchaseOfferDetails!!.priceAmountMicros / 1000000.0
							val currency = details.oneTimePurchaseOfferDetails!!.priceCurrencyCode
							val eventValues = HashMap<String, Any>()
							val orderId = purchase.orderId
							if (orderId != null) {
								eventValues.put(AFInAppEventParameterName.CONTENT_ID, orderId)
							}
							eventValues.put(AFInAppEventParameterName.CURRENCY, currency)
							eventValues.put("af_revenue", revenue)
							AppsFlyerLib.getInstance().logEvent(
									this.applicationContext,
									"af_purchase",
									eventValues
							)
						}
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}
	}

	override fun onPurchasesVerifyReceipt(purchase: Purchase, success: Boolean) {
		// A failed verification changes nothing. A product in neither list logs no event but still
		// refreshes the locks.
		if (success) {
			val productId = purchase.getProducts()[0]
			if (IabProductIds.filterPassProductIds.contains(productId)) {
				this.logAnalyticsEvent(Bundle(), "filter_pass_banner_purchase")
			} else if (IabProductIds.rubyProductIds.contains(productId)) {
				this.logAnalyticsEvent(Bundle(), "ruby_purchase")
			}
			this.updatePremiumVisibility()
		}
	}

	fun initAgeSlider() {
		// The slider is first given an empty list and zero values. It gets the 18 to 100 bounds,
		// the filter's ages and AgeRangeChangeListener only when birthYear is not empty.
		val ageSlider = this.binding.ageSlider
		ageSlider.d(emptyList(), 0f, 0f)
		val filter = this.filter
		if (filter != null) {
			val birthYears = filter.birthYear
			val lastYear = birthYears.lastOrNull()
			if (lastYear != null) {
				ageSlider.B.add(AgeRangeChangeListener(this))
				// Never null here, because lastOrNull already proved the list is not empty.
				val firstYear = birthYears.firstOrNull()
				if (firstYear != null) {
					// The start value comes from the list's last birth year and the end value from
					// its first.
					val startAge = DateUtil.getAgeFromBirthYear(max(lastYear.toDouble(), 18.0).toInt())
					val endAge = DateUtil.getAgeFromBirthYear(firstYear)
					ageSlider.d(listOf(18.0f, 100.0f), startAge.toFloat(), endAge.toFloat())
				}
			}
		}
	}

	fun initClickListeners() {
		this.binding.guideButton.setOnClickListener(FilterClickListener(this, 12))
		this.binding.resetButton.setOnClickListener(FilterClickListener(this, 13))
		this.binding.closeButton.setOnClickListener(FilterClickListener(this, 14))
		this.binding.topCloseButton.setOnClickListener(FilterClickListener(this, 15))

		// Fetching prices here means every screen open starts a price load.
		this.loadPassPrices()
	}

	fun initDistanceSlider() {
		val filter = this.filter
		if (filter != null) {
			// Integer division: a stored 50 gives 5, and progress 11. updateDistanceText maps that
			// back to (11 - 6) * 10 = 50. A stored 0 to 9 gives 0, progress 0, and the 5 label.
			val rawRatio = filter.distance / 10
			val distanceSlider = this.binding.distanceSeekBar
			// Any stored distance above zero starts past the first 6 steps
			distanceSlider.progress = if (rawRatio > 0) (rawRatio + 6) else 0
			distanceSlider.setOnSeekBarChangeListener(DistanceSeekBarListener(this))
			this.updateDistanceText()
			val view = this.binding.distanceLockLayout
			// The lock overlay covers the slider only for users who are not premium. onCreate
			// already checked that the current user exists.
			view.visibility = if (GlobalApplication.getCurrentUser().isPremiumFilterUser) View.GONE else View.VISIBLE
			view.setOnClickListener(FilterClickListener(this, 4))
		}
	}

	fun initGenderToggles() {
		val filter = this.filter
		if (filter != null) {
			val genderType = filter.genderType
			// genderType is a bit mask (User.FILTER_*_OKAY_BIT): 2 is male and 1 is female. A value
			// of 3 selects the "both" button. A value of 0 activates none of the three buttons.
			val isMale = (genderType and 2) != 0
			val isFemale = (filter.genderType and 1) != 0
			this.binding.genderBothButton.isActivated = isMale && isFemale
			this.binding.genderBothButton.setTypeface(null, if (isMale && isFemale) Typeface.BOLD else Typeface.NORMAL)
			this.binding.genderBothButton.setOnClickListener(FilterClickListener(this, 7))
			this.binding.genderMaleButton.isActivated = isMale && !isFemale
			this.binding.genderMaleButton.setTypeface(null, if (isMale && !isFemale) Typeface.BOLD else Typeface.NORMAL)
			this.binding.genderMaleButton.setOnClickListener(FilterClickListener(this, 8))
			this.binding.genderFemaleButton.isActivated = !isMale && isFemale
			// This reduces to bold only when isFemale is set and isMale is not, the same condition
			// as isActivated above.
			this.binding.genderFemaleButton.setTypeface(null, if (isMale && isFemale) Typeface.NORMAL else (if (!isFemale) Typeface.NORMAL else Typeface.BOLD))
			this.binding.genderFemaleButton.setOnClickListener(FilterClickListener(this, 9))
		}
	}

	fun initLanguageDialog() {
		// The dialog is built even when filter is null, so languageDialog is always assigned
		// before updateLanguageText reads it. The lambda refreshes the label when the dialog calls
		// it back.
		val dialog = LanguageFilterDialog(this) { updateLanguageText() }
		val filter = this.filter
		if (filter != null) {
			val languageCodes = filter.languageCodes
			val validCodes = ArrayList<String>()
			// Null and empty codes are dropped. Codes not found in allLanguages are dropped next.
			// At most the first three matches are kept, in stored order. A duplicated code adds
			// the same language twice.
			for (code in languageCodes) {
				if (code != null && code.isNotEmpty()) {
					validCodes.add(code)
				}
			}
			val allLanguages = dialog.allLanguages
			val languageData = ArrayList<LanguageData>()
			for (code in validCodes) {
				val language = allLanguages.firstOrNull { language0 -> language0.code == code }
				if (language != null) {
					languageData.add(language)
				}
			}
			val pendingLanguage = dialog.pendingLanguages
			pendingLanguage.addAll(languageData.take(3))
			val adapter = dialog.adapter
			// The adapter may not exist yet, so the refresh is skipped when it is null.
			adapter?.notifyDataSetChanged()
		}
		this.languageDialog = dialog
		this.binding.languageLayout.setOnClickListener(FilterClickListener(this, 5))
		this.updateLanguageText()
	}

	fun initNationalityDialogs() {
		val filter = this.filter
		if (filter != null) {
			// Initialize excluded nationalities
			val excludedDialog = ExcludedNationalityDialog(this)
			excludedDialog.callback = ExploreFilterCallback(5, this)
			val deniedNationality = filter.deniedNationality
			val validDeniedCodes = ArrayList<String>()
			for (code in deniedNationality) {
				if (code != null && code.isNotEmpty()) {
					validDeniedCodes.add(code)
				}
			}

			val allExcludedCountries = excludedDialog.allCountries
			val excludedCountryData = ArrayList<CountryData>()
			for (code in validDeniedCodes) {
				val country = allExcludedCountries.firstOrNull { country ->
					country.code == code
				}
				if (country != null) {
					excludedCountryData.add(country)
				}
			}

			val selectedExcludedCountries = excludedCountryData.take(5)
			val selectedExcluded = excludedDialog.selectedCountries
			selectedExcluded.addAll(selectedExcludedCountries)
			// Assigned only on this non-null filter path; updateNationalityText needs both
			// dialogs.
			this.excludedNationalityDialog = excludedDialog

			val dialog = NationalityDialog(this)
			dialog.callback = ExploreFilterCallback(0, this)
			dialog.binder = ExploreFilterBinder(this, 0)
			val nationalityCodes = filter.nationalityCodes
			val validNationalityCodes = ArrayList<String>()
			for (code in nationalityCodes) {
				if (code != null && code.isNotEmpty()) {
					validNationalityCodes.add(code)
				}
			}

			val allCountries = dialog.allCountries
			val countryData = ArrayList<CountryData>()
			for (code in validNationalityCodes) {
				val country = allCountries.firstOrNull { country ->
					country.code == code
				}
				if (country != null) {
					countryData.add(country)
				}
			}

			val selectedCountries = countryData.take(5)
			val selected = dialog.selectedCountries
			selected.addAll(selectedCountries)
			this.nationalityDialog = dialog
			this.binding.nationalityLayout.setOnClickListener(FilterClickListener(this, 0))
			val lockView = this.binding.nationalityLockLayout
			lockView.visibility = if (GlobalApplication.getCurrentUser().isPremiumFilterUser) View.GONE else View.VISIBLE
			// Set at setup, not on click. An 8001 result that arrives before any other assignment
			// logs this event.
			this.pendingFilterTag = "filter_nationality_subscription"
			lockView.setOnClickListener(FilterClickListener(this, 1))
			// Starts from the stored flag. updateNationalityText then hides and unchecks the box
			// whenever any nationality is selected.
			this.binding.nationalityBlockCheckBox.isChecked = filter.nationalityBlock
			this.binding.nationalityBlockLayout.setOnClickListener(FilterClickListener(this, 2))
			this.updateNationalityText()
		}
	}

	/**
	 * Initialize photo count selection buttons
	 */
	fun initPhotoCountViews() {
		// Button index equals minProfileImageCount - 2: a stored 4 activates index 2, the 4-photo
		// button. A stored value below 2 or above 6 activates none.
		val filter = this.filter
		if (filter != null) {
			val photoCountViews: List<TextView> = this.photoCountViews
			for ((index, view) in photoCountViews.withIndex()) {
				view.isActivated = (index == filter.minProfileImageCount - 2)
				view.setOnClickListener(PhotoCountClickListener(index, this))
			}

			this.binding.photoCountLockLayout.visibility = if (GlobalApplication.getCurrentUser().isPremiumFilterUser) View.GONE else View.VISIBLE
		}
	}

	/**
	 * Initialize purpose selection buttons
	 */
	fun initPurposeViews() {
		val filter = this.filter
		if (filter != null) {
			// Codes line up with purposeViews by position. Each code is also stored as its view's
			// tag, which lets the shared listener 6 tell the buttons apart.
			val purposes = listOf("PA000000", "PD000000", "PF000000", "PC000000", "PB000000", "PE000000")
			val filterView = this.purposeViews
			for ((index1, view) in filterView.withIndex()) {
				val purpose = purposes[index1]
				val currentPurposes = filter.purpose
				view.setActivated(currentPurposes.contains(purpose))
				view.setTag(purpose)
				view.setOnClickListener(FilterClickListener(this, 6))
			}
			// Counts activated buttons for the "n/2" label: a filter holding PA000000 and PC000000
			// shows "2/2".
			var viewIndex = 0
			val views = this.purposeViews
			for (v in views) {
				if (v.isActivated) {
					viewIndex++
				}
			}
			val countText = this.binding.purposeCountText
			// The count is shown only to premium users, and the lock overlay only to those who are
			// not.
			countText.visibility = if (GlobalApplication.getCurrentUser().isPremiumFilterUser) View.VISIBLE else View.GONE
			countText.text = "$viewIndex/2"
			this.binding.purposeLockLayout.visibility = if (GlobalApplication.getCurrentUser().isPremiumFilterUser) View.GONE else View.VISIBLE
		}
	}

	/**
	 * Face-verified and recently-active start from their stored flags and share one lock overlay.
	 */
	fun initToggleFilters() {
		val filter = this.filter
		if (filter != null) {
			this.binding.faceVerifiedButton.isActivated = filter.faceVerifiedOnly
			this.binding.faceVerifiedButton.setOnClickListener(FilterClickListener(this, 10))
			this.binding.recentlyActiveButton.isActivated = filter.recentlyActiveOnly
			this.binding.recentlyActiveButton.setOnClickListener(FilterClickListener(this, 11))
			this.binding.activityLockLayout.visibility = if (GlobalApplication.getCurrentUser().isPremiumFilterUser) View.GONE else View.VISIBLE
		}
	}

	fun updatePassBanner() {
		// Any exception is printed and leaves the banner in whatever state was already reached.
		try {
			val user = GlobalApplication.getCurrentUser()
			if (user != null) {
				val isPremiumFilterUser = user.isPremiumFilterUser
				if (isPremiumFilterUser) {
					this.binding.bannerLayout.visibility = View.GONE
				} else {
					// Remote config value 1 selects the 1-hour pass product; any other value, such
					// as 0 or 2, selects the 24-hour pass. The same value is stored as the
					// banner's tag.
					val priceIndex = remoteConfig.getLong("promotion_new_user_item").toInt()
					val canSubscribe = user.canPurchasePassSubscription()
					if (canSubscribe) {
						val instance = GlobalApplication.instance
						val iabHandler = instance.iabVerifyReceiptHandler
						val productId = if (priceIndex == 1) "com.quaranex.meeff.kr.1hpass" else "com.quaranex.meeff.kr.24hpass"
						val productDetails = iabHandler.getProductDetials(productId)

						// If the product details are missing, the safe calls pass null into the
						// format.
						binding.bannerPassPrice.text = String.format(getString(R.string.ids_renewal_01648), productDetails?.oneTimePurchaseOfferDetails?.formattedPrice)
						binding.bannerPassPrice.isSelected = true

						binding.bannerPassDescription.text = String.format(getString(R.string.ids_renewal_01649), priceIndex)
						binding.bannerPassDescription.isSelected = true
					} else {
						// The flag is read and then persisted as false with commit, so only the
						// first banner of this kind uses the first title, text and animation.
						// Later ones use the second set, with the animation chosen by isNewUser.
						if (getPrefs().getBoolean("is_first_filter_on", true)) {
							getPrefs().edit().putBoolean("is_first_filter_on", false).commit()
							binding.bannerFilterTitle.setText(R.string.ids_renewal_01529)
							binding.bannerFilterDescription.setText(R.string.ids_renewal_01530)
							binding.bannerAnimation.setAnimation(R.raw.lottie_icons_illusticon_48_filterlock)
						} else {
							binding.bannerFilterTitle.setText(R.string.ids_renewal_01532)
							binding.bannerFilterDescription.setText(R.string.ids_renewal_01533)
							if (user.isNewUser) {
								binding.bannerAnimation.setAnimation(R.raw.lottie_icons_illusticon_48_sail_badge_76)
							} else {
								binding.bannerAnimation.setAnimation(R.raw.lottie_icons_illusticon_48_sail_badge_80)
							}
						}
						this.binding.bannerAnimation.playAnimation()
					}
					// Exactly one of the two inner layouts is visible, chosen by the same
					// canPurchasePassSubscription check as above.
					this.binding.bannerFilterLayout.visibility = if (user.canPurchasePassSubscription()) View.GONE else View.VISIBLE
					this.binding.bannerPassLayout.visibility = if (user.canPurchasePassSubscription()) View.VISIBLE else View.GONE
					this.binding.bannerLayout.tag = priceIndex
					this.binding.bannerLayout.visibility = View.VISIBLE
					this.binding.bannerLayout.setOnClickListener(FilterClickListener(this, 3))
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	fun updatePremiumVisibility() {
		// Shows or hides every premium lock from one check. Unlike updateNationalityText, it does
		// not look at whether any nationality is selected.
		val user = GlobalApplication.getCurrentUser()
		if (user != null) {
			this.binding.bannerLayout.visibility = if (user.isPremiumFilterUser) View.GONE else View.VISIBLE
			this.binding.distanceLockLayout.visibility = if (user.isPremiumFilterUser) View.GONE else View.VISIBLE
			this.binding.nationalityLockLayout.visibility = if (user.isPremiumFilterUser) View.GONE else View.VISIBLE
			this.binding.excludedNationalityLockLayout.visibility = if (user.isPremiumFilterUser) View.GONE else View.VISIBLE
			this.binding.activityLockLayout.visibility = if (user.isPremiumFilterUser) View.GONE else View.VISIBLE
			this.binding.photoCountLockLayout.visibility = if (user.isPremiumFilterUser) View.GONE else View.VISIBLE
			this.binding.purposeCountText.visibility = if (user.isPremiumFilterUser) View.VISIBLE else View.GONE
			this.binding.purposeLockLayout.visibility = if (user.isPremiumFilterUser) View.GONE else View.VISIBLE
		}
	}

	/**
	 * Set distance filter text
	 */
	fun updateDistanceText() {
		// Progress 0 to 6 all show 5. From 7 on, each step adds 10: 7 gives 10 and 56 gives 500.
		// Progress 57 computes 510, which is above 500, so the fixed label is shown instead.
		val ratio: Int = this.binding.distanceSeekBar.progress
		val distance: Int
		if (ratio < 7) {
			distance = 5
		} else {
			distance = (ratio - 6) * 10
		}
		if (distance > 500) {
			this.binding.distanceText.setText(R.string.ids_renewal_00992)
		} else {
			val label = this.binding.distanceText
			val format = this.getString(R.string.ids_renewal_00161)
			// Passes the computed distance, the format string and the label to
			// ReportHelper.setFormattedText.
			ReportHelper.setFormattedText(arrayOf<Any>(0, distance), 2, format, label)
		}
	}

	fun updateGenderSelection(selectedView: View) {
		// Compares by identity, so exactly the clicked button becomes active and bold. A view that
		// is not one of the three clears all of them.
		this.binding.genderBothButton.isActivated = (this.binding.genderBothButton === selectedView)
		this.binding.genderBothButton.setTypeface(null, if (this.binding.genderBothButton === selectedView) Typeface.BOLD else Typeface.NORMAL)
		this.binding.genderMaleButton.isActivated = (this.binding.genderMaleButton === selectedView)
		this.binding.genderMaleButton.setTypeface(null, if (this.binding.genderMaleButton === selectedView) Typeface.BOLD else Typeface.NORMAL)
		this.binding.genderFemaleButton.isActivated = (this.binding.genderFemaleButton === selectedView)
		this.binding.genderFemaleButton.setTypeface(null, if (this.binding.genderFemaleButton === selectedView) Typeface.BOLD else Typeface.NORMAL)
	}

	fun updateLanguageText() {
		// Requires initLanguageDialog to have assigned languageDialog. Selected names are joined
		// with ", " in selection order.
		val pendingLanguages = this.languageDialog.pendingLanguages
		if (pendingLanguages.isNotEmpty()) {
			val languageNames = this.languageDialog.pendingLanguages.map { language -> language.name }
			this.binding.languageText.text = TextUtils.join(", ", languageNames)
		} else {
			this.binding.languageText.setText(getString(R.string.ids_renewal_01096))
		}
	}

	fun loadPassPrices() {
		try {
			// Errors from starting the launch are printed, not rethrown. The coroutine runs on
			// Dispatchers.IO in the scope returned for this activity.
			val scope = LifecycleScopeProvider.lifecycleScope(this)
			CoroutineLauncher.launch(scope, Dispatchers.IO, null, { PassPriceCoroutine(this@ExploreFilterActivity) }, 2)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	fun updateNationalityText() {
		// With any selection, the block checkbox is hidden and unchecked, and the lock follows
		// premium status. With none, the lock is hidden and the checkbox shown.
		if (!this.nationalityDialog.selectedCountries.isEmpty()) {
			val selected = this.nationalityDialog.selectedCountries
			val names = selected.map { country -> country.name }
			this.binding.nationalityText.text = TextUtils.join(", ", names)
			this.binding.nationalityLockLayout.visibility = if (GlobalApplication.getCurrentUser().isPremiumFilterUser) View.GONE else View.VISIBLE
			this.binding.nationalityBlockCheckBox.visibility = View.GONE
			this.binding.nationalityBlockCheckBox.isChecked = false
		} else {
			this.binding.nationalityText.setText(this.getString(R.string.ids_renewal_00193))
			this.binding.nationalityLockLayout.visibility = View.GONE
			this.binding.nationalityBlockCheckBox.visibility = View.VISIBLE
		}
		// Excluded names are shown only for users with a valid denied-nationality item or premium;
		// everyone else sees the default text even when selections exist.
		if (GlobalApplication.getCurrentUser().isItemDeniedNationalityValid || GlobalApplication.getCurrentUser().isPremiumFilterUser) {
			val excludedSelected = this.excludedNationalityDialog.selectedCountries
			if (!excludedSelected.isEmpty()) {
				val selected1 = this.excludedNationalityDialog.selectedCountries
				val names1 = selected1.map { country -> country.name }
				this.binding.excludedNationalityText.text = TextUtils.join(", ", names1)
			} else {
				this.binding.excludedNationalityText.setText(this.getString(R.string.ids_renewal_01548))
			}
		} else {
			this.binding.excludedNationalityText.setText(this.getString(R.string.ids_renewal_01548))
		}
		this.binding.excludedNationalityLockLayout.visibility = if (GlobalApplication.getCurrentUser().isPremiumFilterUser) View.GONE else View.VISIBLE
	}

	/** The custom location offer's buy choice: the Plus upgrade, logged as the custom location's when it succeeds. */
	fun purchaseCustomLocationSubscription() {
		this.pendingFilterTag = "filter_custom_location_subscription"
		// 8001 is the request code onActivityResult checks before it reads pendingFilterTag.
		this.requestAction(8001, "plus_upgrade")
	}

	/** The custom location offer's other choice: the filter runs with the location as it stands. */
	fun exectueFilterWithCustomLocation() {
		ExploreFilterLambda(1, this).run()
	}

	companion object {
		const val defaultValue = 0
	}
}
