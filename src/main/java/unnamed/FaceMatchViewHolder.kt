/*
 * Binds one user row of a face match list: it fills in the gradient, avatar, flag, name and age,
 * then replaces the item's touch listener.
 */
package unnamed

import android.view.ViewConfiguration
import com.quaranex.meeff.feature.faceverification.activity.FaceVerificationMatchActivity
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.DynamicResFinder
import com.quaranex.meeff.util.loadUserPhoto
import kotlin.jvm.internal.Ref

class FaceMatchViewHolder(
    val adapter: FaceMatchAdapter,
    val binding: IncludeFaceMatchItemBinding
) : BaseViewHolder(binding.root) {
    override fun onBindViewHolder(position: Int) {
        // Assumes the adapter item at this position is a User, so any other item throws
        // ClassCastException.
        val user = adapter.items[position] as User

        binding.ivFaceMatchItemPadding.setBackgroundResource(user.colorGradientRes)
        binding.ivFaceMatchAvatar.loadUserPhoto(user.firstPhotoUrl)

        // The flag lookup needs the adapter's activity to be a FaceVerificationMatchActivity, or
        // the cast fails.
        binding.ivFaceMatchFlag.setBackgroundResource(
            DynamicResFinder.getFlagResource(
                adapter.activity as FaceVerificationMatchActivity,
                user.nationalityCode
            )
        )

        binding.tvFaceMatchName.text = user.name
        binding.tvFaceMatchAge.text = user.ageString

        // Touch start point shared with the listener, which measures movement against the touch slop.
        val touchStartX = Ref.FloatRef()
        val touchStartY = Ref.FloatRef()
        val touchSlop = ViewConfiguration.get(itemView.context).scaledTouchSlop
        // The tag is overwritten on each bind, so a recycled view always holds the user for its
        // current position.
        itemView.tag = user
        itemView.setOnTouchListener(FaceVerificationTouchListener(touchStartX, touchStartY, touchSlop, adapter))
    }
}
