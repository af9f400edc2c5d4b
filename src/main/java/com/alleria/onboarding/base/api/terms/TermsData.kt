/*
 * Parcelable holder for a list of terms, a list of TermsState inputs and a current index.
 */
package com.alleria.onboarding.base.api.terms

import android.os.Parcelable
import com.alleria.models.api.terms.Term
import kotlinx.parcelize.Parcelize
import app.terms.TermsState

@Parcelize
public data class TermsData(
    val terms: List<Term>,
    val inputs: List<TermsState>,
    val currentIndex: Int
) : Parcelable
