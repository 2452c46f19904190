/*
 * Declares one contract: an implementer supplies its items as a raw, untyped List.
 */
package com.radiusnetworks.ibeacon.api;

import java.util.List;

public abstract interface ItemProvider
{
  public abstract List getItems();
}
