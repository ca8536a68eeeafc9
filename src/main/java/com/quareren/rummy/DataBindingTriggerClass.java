/*
 * An empty public class with no fields, methods or constructor of its own, so it carries no
 * behavior or state.
 */
package com.quareren.rummy;

public class DataBindingTriggerClass
{
}
