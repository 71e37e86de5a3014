/*
 * Builds a bottom sheet showing three random questions, picked by resource name, each with its
 * English translation underneath. The init block sets the popup animation, installs the inflated
 * layout and makes the action button dismiss the sheet. It then resolves the question string ids
 * and fills in the texts and their visibility.
 */
package com.quaranex.meeff.feature.voicebloom.fragment

import android.app.Activity
import android.view.View
import android.view.WindowManager
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.ResourceUtil
import java.util.Locale
import java.util.Random
import unnamed.DialogVoiceBloomQuestionCardBinding
import unnamed.ExpandedBottomSheetDialog

/**
 * The question card of a Voice Bloom call: three distinct questions out of 33, each with its
 * English text below unless the device language is English (DialogHost's question card kind).
 */
class VoiceBloomQuestionCardDialog(activity: Activity) : ExpandedBottomSheetDialog(activity, 2) {

    private val binding = DialogVoiceBloomQuestionCardBinding.inflate(layoutInflater)

    init {
        // Holds the resource ids of the chosen questions; the loop below stops at three, so only
        // three are ever stored.
        val locations: MutableList<Int> = ArrayList()
        if (window != null) {
            val attributes = WindowManager.LayoutParams()
            attributes.windowAnimations = R.style.AnimationPopupStyle
            window!!.attributes = attributes
        }
        setContentView(binding.root)
        binding.actionButton.setOnClickListener { dismiss() }
        // Draws five distinct numbers in 1..33 and uses the first three in HashSet iteration
        // order, so the three questions are always distinct.
        try {
            val temporaryLocations: MutableSet<Int> = HashSet()
            val random = Random()
            while (temporaryLocations.size < 5) {
                // nextInt(33) gives 0..32, so adding 1 keeps every number within 1..33.
                temporaryLocations.add(random.nextInt(33) + 1)
            }
            val iterator: Iterator<Int> = temporaryLocations.iterator()
            while (iterator.hasNext() && locations.size != 3) {
                // For 7 the format yields ids_voice_bloom_question_00007. getIdentifier gives 0
                // when no string of that name exists, and setText with 0 then throws. The catch
                // below absorbs that, leaving the remaining views as the layout had them.
                locations.add(
                    activity.resources.getIdentifier(
                        String.format("ids_voice_bloom_question_000%02d", iterator.next()),
                        "string",
                        activity.packageName
                    )
                )
            }
            binding.question1.setText(locations[0])
            binding.question2.setText(locations[1])
            binding.question3.setText(locations[2])
            // The same ids are read again from English resources to give the translation line.
            val resources = ResourceUtil.getLocalizedResources(activity, Locale.ENGLISH)
            binding.answer1.text = resources.getString(locations[0])
            binding.answer2.text = resources.getString(locations[1])
            binding.answer3.text = resources.getString(locations[2])
            // On an English device the second line would repeat the question, so it is hidden; for
            // any other device language it shows.
            val visibility = if (Locale.getDefault().language == "en") View.GONE else View.VISIBLE
            binding.answer1.visibility = visibility
            binding.answer2.visibility = visibility
            binding.answer3.visibility = visibility
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
