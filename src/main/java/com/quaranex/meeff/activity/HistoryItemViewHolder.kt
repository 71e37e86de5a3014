/*
 * Binds one row of the answer history. It asks the adapter for the answer at its position, then
 * fills in the name, the age and nationality text, the photo, the flag and the icon state. It also
 * converts the answer's creation string into a localized date.
 */
package com.quaranex.meeff.activity

import android.view.View
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.util.DateUtil
import com.quaranex.meeff.util.DynamicResFinder
import com.quaranex.meeff.util.loadUserSmallCirclePhoto
import unnamed.HistoryBinding

/**
 * One answer of the sent-likes history: the user answered, when, and whether it was a like (the
 * icon is activated) or a special like (selected). The timeline line above the first row and
 * below the last loaded answer is hidden.
 */
class HistoryItemViewHolder(val adapter: HistoryAdapter, val binding: HistoryBinding) : BaseViewHolder(binding.root) {

    override fun onBindViewHolder(position: Int) {
        // A null answer returns at once, leaving the row's views as they were last bound.
        val answer = adapter.getAnswer(position) ?: return
        val user = answer.user
        binding.nameTextview.text = user.name
        binding.infoTextview.text = "${user.ageString} ${user.nationalityString}"
        binding.photoImageview.loadUserSmallCirclePhoto(user.firstPhotoUrl)
        binding.flagImageview.setBackgroundResource(DynamicResFinder.getFlagResource(adapter.activity, user.nationalityCode))
        binding.iconImageview.isActivated = answer.data.optBoolean("isOkay")
        binding.iconImageview.isSelected = answer.data.optBoolean("isSpecialLike")
        // Any parse or format failure blanks the date instead of failing the bind.
        binding.dateTextview.text = try {
            DateUtil.getLocalizedDateString(DateUtil.getDeviceDate(DateUtil.parseDate(answer.createdString)))
        } catch (e: Exception) {
            ""
        }
        binding.topLineImageview.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        // Compares against the answer count, not the row count, so the last answer hides its line
        // even when a more or banner row follows it.
        binding.bottomLineImageview.visibility = if (position == adapter.answers.size - 1) View.INVISIBLE else View.VISIBLE
    }
}
