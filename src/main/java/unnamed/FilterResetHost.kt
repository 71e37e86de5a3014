package unnamed

/**
 * ListenerHolder's kind for the explore fragment's empty result: the fragment whose filter the
 * reset cards relax (ClickActionListener's kind 4 reads it as owner).
 */
class FilterResetHost(@JvmField val owner: ExploreFragment)
