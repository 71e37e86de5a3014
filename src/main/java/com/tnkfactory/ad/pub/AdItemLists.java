/*
 * Groups thirteen untyped ArrayList collections as public final fields, so holders can change what
 * each list contains but can never swap a list out. Nothing here fills, reads or synchronises
 * them.
 */
package com.tnkfactory.ad.pub;

import java.util.ArrayList;

public final class AdItemLists {

	/**
	 * Each list is raw, so its elements come back as Object and readers must cast them.
	 */
	public final ArrayList adItems = new ArrayList();
	public final ArrayList viewItems = new ArrayList();
	public final ArrayList eventItems = new ArrayList();
	public final ArrayList urlItems = new ArrayList();
	public final ArrayList impressionItems = new ArrayList();
	public final ArrayList errorItems = new ArrayList();
	public final ArrayList cacheItems = new ArrayList();
	public final ArrayList requestItems = new ArrayList();
	public final ArrayList trackingItems = new ArrayList();
	public final ArrayList pendingItems = new ArrayList();
	public final ArrayList readyItems = new ArrayList();
	public final ArrayList closedItems = new ArrayList();
	public final ArrayList listeners = new ArrayList();
}
