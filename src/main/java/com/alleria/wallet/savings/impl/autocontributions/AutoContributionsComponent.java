/*
 * Injector interface that Hilt_AutoContributionsFragment casts its generated component to.
 */
package com.alleria.wallet.savings.impl.autocontributions;

public interface AutoContributionsComponent {
}
