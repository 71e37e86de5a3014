/*
 * An immutable set of eight filter settings. InfrastructureClass builds a new FilterElementNode
 * carrying them, and update copies them onto an existing node. equals and hashCode use the same
 * eight fields, so elements with the same settings compare equal.
 */
package unnamed

internal class FilterNodeElement(
  @JvmField val scope: FilterScope?,
  @JvmField val config: FilterConfig?,
  @JvmField val mode: FilterMode,
  @JvmField val flag: FilterFlag?,
  @JvmField val kind: FilterKind,
  @JvmField val style: FilterStyle?,
  @JvmField val callback: Boolean,
  @JvmField val enabled: Boolean
) : FilterNode() {

  override fun InfrastructureClass(): ElementNode {
    val node = FilterElementNode()
    node.kind = kind
    node.mode = mode
    node.callback = callback
    node.scope = scope
    node.config = config
    node.style = style
    node.enabled = enabled
    node.flag = flag
    return node
  }

  /**
   * Throws ClassCastException if the node is not a FilterElementNode. The call passes enabled
   * before callback, unlike the constructor order.
   */
  override fun update(node: ElementNode) {
    val filterNode = node as FilterElementNode
    filterNode.update(scope, config, mode, flag, kind, style, enabled, callback)
  }

  override fun equals(other: Any?): Boolean {
    if (this !== other) {
      if (other != null) {
        // Requires the exact same class, so an instance of a subclass never equals this one.
        if (FilterNodeElement::class.java == other.javaClass) {
          val element = other as FilterNodeElement
          // mode is compared by identity (===); the other fields use equals.
          if (this.kind == element.kind && this.mode === element.mode && this.callback == element.callback && this.scope == element.scope && this.config == element.config && this.style == element.style && this.enabled == element.enabled && this.flag == element.flag) {
            return true
          }
        }
      }
      return false
    }
    return true
  }

  /**
   * Uses only fields that equals also compares, so equal elements hash equal. A null field
   * contributes 0.
   */
  override fun hashCode(): Int {
    val kindHash: Int = this.kind.hashCode() * 31
    val modeHash: Int = (this.mode.hashCode() + kindHash) * 31
    // 1237 은 false 의 Boolean 해시값
    val callbackHash: Int = ((this.callback.hashCode() + modeHash) * 31 + 1237) * 31
    val scopeHash: Int = (callbackHash + (this.scope?.hashCode() ?: 0)) * 31
    val configHash: Int = (scopeHash + (this.config?.hashCode() ?: 0)) * 31
    val styleHash: Int = HashUtils.mixBoolean((configHash + (this.style?.hashCode() ?: 0)) * 31, 31, this.enabled)
    return styleHash + (this.flag?.hashCode() ?: 0)
  }
}
