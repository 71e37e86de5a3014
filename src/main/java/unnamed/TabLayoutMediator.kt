package unnamed

/** The tab-and-pager link the app's Kotlin screens name without an import: material's TabLayoutMediator. */
typealias TabLayoutMediator = com.google.android.material.tabs.TabLayoutMediator
