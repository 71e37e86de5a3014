/*
 * Suspend lambda that hands a finished crop back to the crop view. If the scope is still active
 * and the view reference still resolves, a CropResult built from the view's current geometry and
 * this result's uri, failure and sample size goes to the view's listener. Otherwise the cropped
 * bitmap is recycled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlinx.coroutines.CoroutineScope
import com.canhub.cropper.CropImageView

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

class CropResultLambda( val scope: com.canhub.cropper.b, val cropViewRef: CroppedBitmapResult, continuation: Continuation<*>?): SuspendLambda(2, continuation as Continuation<Any?>?),
	Function2<Any?, Any?, Any?> {
	private var result: Any? = null
	/**
	 * The first argument, the CoroutineScope, is kept in result so invokeSuspend can check whether
	 * it is still active.
	 */
	override fun create(mutableImages: Any?, continuation: Continuation<*>): Continuation<Unit> = CropResultLambda(scope, cropViewRef, continuation).also { it.result = mutableImages }

	override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as CoroutineScope, p2 as Continuation<*>) as CropResultLambda).invokeSuspend(Result.success(Unit))

	public override fun invokeSuspend(p1: Result<Any?>): Any {
		p1.getOrThrow()
		val coroutineScope = result as CoroutineScope
		// Set only once the result has reached a view, and it decides whether the bitmap is freed
		// below.
		val completeRequest = Ref.BooleanRef()
		if (CoroutineScopes.isActive(coroutineScope)) {
			val view = scope.b.get() as CropImageView?
			if (view != null) {
				completeRequest.element = true
				view.L = null
				view.i()
				view.B?.onCropComplete(view, CropResult(view.C, cropViewRef.resultUri, cropViewRef.failure, view.cropPoints, view.cropRect, view.wholeImageRect, view.rotatedDegrees, cropViewRef.sampleSize))
			}
		}

		// Nobody took the cropped bitmap, so free it here.
		if (!completeRequest.element)
			cropViewRef.bitmap?.recycle()
		return Unit
	}
}
