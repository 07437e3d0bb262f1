/*
 * Empty marker class; its only content is the BindingBuildInfo annotation.
 */
package com.finance.financial;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass { }
