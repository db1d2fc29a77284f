/* Stand-in for the adapter library's data binding mapper (its data binding part is not served): no layouts. */
package com.chad.library;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
