package com.jallenia.sign_utils;

import androidx.databinding.MergedDataBinderMapper;

/** This module's mapper: its binding layouts are bound by the app's mapper, so it adds none. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
