/*
 * Keeps two child delegates in step with scroll settings. The first is an effect node held in
 * node, taken from delegateNode when useAlternate is set and from fallback otherwise. The second
 * is a DelegateHolder built on the first attach and refreshed with current values. Changes to the
 * alternate flag, the fallback or the OverscrollLocals.factory value can swap the effect node.
 * ltrCached keeps the last direction result, so direction callbacks act only on a real change.
 */
package unnamed

class LayoutDelegateNode : NodeDelegator(), LocalConsumerNode, ObserverNode {
	var animationHost: AnimationHost? = null
	var flowOwner: FlowOwner? = null
	var fallback: OverscrollSource? = null
	var shapeSource: FlingHandler? = null
	var bounds: ScrollTarget? = null
	var clip: Boolean = false
	var orientation: ScrollAxis? = null
	var useAlternate: Boolean = false
	var currentKey: EffectFactory? = null
	var delegateNode: NodeOverscrollSource? = null
	var delegate: DelegateHolder? = null
	var node: NodeHandle? = null
	var ltrCached: Boolean = false

	override fun onAttach() {
		ltrCached = isLeftToRight()
		updateDelegate()
		// The holder is built only once. On a later attach, updateDelegate above re-adds an effect
		// node that onDetach removed.
		if (delegate == null) {
			val bounds1 = bounds
			val fallback1 = if (useAlternate) delegateNode else fallback
			val key = animationHost
			val orientation1 = orientation
			val clip1 = clip
			val ltr = ltrCached
			val cacheKey = flowOwner
			val cacheKey1 = shapeSource
			val holder = DelegateHolder(key, cacheKey, orientation1, fallback1, bounds1, cacheKey1, clip1, ltr)
			addDelegate(holder)
			delegate = holder
		}
	}

	override fun getShouldAutoInvalidate(): Boolean = false

	override fun onSemanticsChanged() {
		// Acts only when the factory differs from currentKey: delegateNode is cleared and the
		// effect node removed, so updateDelegate picks a fresh source.
		val key = NodeLocals.currentValueOf(this, OverscrollLocals.factory) as EffectFactory?
		if (!(key == currentKey)) {
			currentKey = key
			delegateNode = null
			val node = node
			if (node != null) {
				removeDelegate(node)
			}
			this.node = null
			updateDelegate()
			if (delegate != null) {
				val bounds1 = bounds
				val cacheKey = orientation
				val fallback1 = if (useAlternate) delegateNode else fallback
				val clip1 = clip
				val ltr = ltrCached
				val cacheKey1 = delegate!!
				val key1 = animationHost
				val cacheKey2 = flowOwner
				val cacheKey3 = shapeSource
				cacheKey1.update(key1, cacheKey2, cacheKey, fallback1, bounds1, cacheKey3, clip1, ltr)
			}
		}
	}

	override fun onDetach() {
		val node = node
		if (node != null) {
			removeDelegate(node)
		}
	}

	override fun onLayoutDirectionChanged() {
		val ltr = isLeftToRight()
		if (ltrCached != ltr) {
			ltrCached = ltr
			val fallback1 = if (useAlternate) delegateNode else fallback
			update(animationHost, flowOwner, orientation, fallback1, bounds, shapeSource, useAlternate, clip)
		}
	}

	fun isLeftToRight(): Boolean {
		val layoutDir = if (isAttached) NodeUtils.requireLayoutNode(this).layoutDirection else WritingDirection.Ltr
		// Vertical scrolling counts as left-to-right in any direction. Rtl with Horizontal gives
		// false, and Rtl with Vertical gives true. Before attach the direction is taken as Ltr.
		return layoutDir != WritingDirection.Rtl || orientation == ScrollAxis.Vertical
	}

	fun update(
		cacheKey: AnimationHost?,
		cacheKey1: FlowOwner?,
		cacheKey2: ScrollAxis?,
		fallback: OverscrollSource?,
		bounds: ScrollTarget?,
		shapeSource: FlingHandler?,
		reverse: Boolean,
		clip: Boolean
	) {
		this.bounds = bounds
		orientation = cacheKey2

		val reverseChanged = useAlternate != reverse
		if (reverseChanged) this.useAlternate = reverse

		val fallbackChanged = this.fallback != fallback
		if (fallbackChanged) this.fallback = fallback

		// The fallback feeds the effect node only while reverse is false, so a fallback change
		// under reverse keeps the node. Flipping reverse always rebuilds.
		if (reverseChanged || (fallbackChanged && !reverse)) {
			val node = node
			if (node != null) removeDelegate(node)
			this.node = null
			updateDelegate()
		}

		this.clip = clip
		animationHost = cacheKey
		flowOwner = cacheKey1
		this.shapeSource = shapeSource

		val ltr = isLeftToRight()
		ltrCached = ltr
		if (delegate != null) {
			val node = delegate!!
			node.update(cacheKey, cacheKey1, cacheKey2, if (useAlternate) delegateNode else this.fallback, bounds, this.shapeSource, clip, ltr)
		}
	}

	fun updateDelegate() {
		if (node == null) {
			// Only the alternate path registers a read observer, via NodeCallback with code 14.
			if (useAlternate) ObserverNodes.observeReads(this, NodeCallback(this, 14))
			val base = if (useAlternate) delegateNode else fallback
			if (base != null) {
				// The source must be a NodeOverscrollSource. Its effectNode is added only if its
				// inner node is not attached.
				val aiNodeBase = (base as NodeOverscrollSource).effectNode
				if (!aiNodeBase.node.isAttached) {
					addDelegate(aiNodeBase)
					node = aiNodeBase
				}
			}
		} else {
			val node = node!!
			if (!(node as BaseNode).node.isAttached) {
				addDelegate(node)
			}
		}
	}
}
