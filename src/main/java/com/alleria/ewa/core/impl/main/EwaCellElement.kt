package com.alleria.ewa.core.impl.main

import android.os.Parcelable

/**
 * One cell of the EWA main screen's list: the balance details, the pay dates, a message or the
 * empty state.
 */
abstract class EwaCellElement : Parcelable
