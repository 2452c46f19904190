/*
 * Final ItemProvider implementation whose getItems returns null, so callers must check for null
 * before iterating.
 */
package com.radiusnetworks.ibeacon.impl;

import com.radiusnetworks.ibeacon.api.ItemProvider;
import java.util.List;

public final class DefaultItemProvider
  implements ItemProvider
{
  public final List getItems()
  {
    return null;
  }
}
