/*
 * Sheet dialog fragment for choosing a sort order. Its view model emits events: handleEvent passes
 * a selected item to sortListener and dismisses the sheet on either event type. onCreateView
 * inflates the layout and keeps the close button and the list in binding. onViewCreated then
 * attaches the adapter, the close click action and a SortEventCollector coroutine, and
 * onDestroyView clears binding.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.base.presenter.sort.AOSortEvent
import co.vellezo.offerwall.base.presenter.sort.AOSortViewModel

import com.quaranex.meeff.kr.R

import kotlin.Lazy

class SortController : AdFragment<AOSortEvent, AOSortViewModel>() {

    /**
     * Resolved lazily through vellezoViewModels. getViewModel reads value, so the model is created
     * on the first call.
     */
    private val viewModel: Lazy<AOSortViewModel> = vellezoViewModels(AOSortViewModel::class)
    var sortListener: ListViewModelCallback? = null
    var binding: DelegatingHolder? = null
    /**
     * Built on first access in onViewCreated and held by the fragment itself, so it outlives each
     * view, unlike binding.
     */
    private val adapter: SortItemAdapter by lazy {
        SortItemAdapter(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val onCreateDialog: Dialog = super.onCreateDialog(savedInstanceState)
        // The show listener receives the dialog cast to SlidingSheetDialog; the cast throws if the
        // superclass returns a different dialog type.
        onCreateDialog.setOnShowListener(
            SheetShowListener(onCreateDialog as SlidingSheetDialog, 0.toByte())
        )
        return onCreateDialog
    }

    override fun getViewModel(): AOViewModel {
        return viewModel.value
    }

    override fun handleEvent(event: AOSortEvent) {
        when (event) {
            AOSortEvent.Dismiss -> {
                dismiss()
            }
            is AOSortEvent.OnSortSelected -> {
                // A null listener skips the callback, but the sheet is still dismissed.
                this.sortListener?.invoke(event.item)
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate: View = inflater.inflate(
            R.layout.ao_fragment_sort,
            container,
            false
        )
        val findViewById: AppCompatImageView =
            ViewFinder.findChildViewById(R.id.ao_sort_close, inflate) as AppCompatImageView? ?: run {
                val missingId: String = inflate.resources.getResourceName(R.id.ao_sort_close)
                ThrowHelper.throwNullPointer("Missing required view with ID: ".plus(missingId))
                // If throwNullPointer returns, onCreateView returns null and binding stays unset.
                return null
            }
        val findViewById2: RecyclerView = ViewFinder.findChildViewById(R.id.ao_sorts, inflate) as RecyclerView? ?: run {
            val missingId2: String = inflate.resources.getResourceName(R.id.ao_sorts)
            ThrowHelper.throwNullPointer("Missing required view with ID: ".plus(missingId2))
            return null
        }
        val layout = inflate as ConstraintLayout
        binding = DelegatingHolder(findViewById, findViewById2, 26.toByte())
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding with the view. binding!! in onViewCreated depends on onCreateView
        // having set it first.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.second as RecyclerView).setAdapter(this.adapter)

        (binding!!.first as AppCompatImageView).setOnClickListener(ClickAction(this, 21.toByte()))

        // Launched on the scope that LifecycleScopeProvider gives for this fragment; the null
        // arguments and the trailing 3 are passed as given.
        CoroutineLauncher.launchDefault(LifecycleScopeProvider.scopeOf(this), null, null, SortEventCollector(
            this,
            null,
            1.toByte()
        ), 3)
    }
}
