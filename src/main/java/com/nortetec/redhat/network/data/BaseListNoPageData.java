/*
 * Response wrapper whose result is a plain list without paging counters.
 */
package com.nortetec.redhat.network.data;

import java.util.List;

public class BaseListNoPageData<T> extends CommonData {
    public List<T> result;
}
