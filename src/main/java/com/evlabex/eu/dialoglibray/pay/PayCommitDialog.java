/*
 * Empty public class with no fields, constructors or methods.
 */
package com.evlabex.eu.dialoglibray.pay;

public class PayCommitDialog {
}
