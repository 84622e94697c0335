/*
 * Single-method callback; implementers supply AdDismissAction, which takes no arguments and
 * returns nothing.
 */
package com.ixlania.birimcevir;

public interface IAdDismissed {
	public void AdDismissAction();
}
