/*
 * One page of Items with page number, page size and total counts.
 */
package com.nortetec.redhat.network.data;

import java.util.List;

public class BaseListInnerData <T>{

    public int CurrentPage;

    public List<T> Items;

    public int ItemsPerPage;

    public int TotalItems;

    public int TotalPages;

}
