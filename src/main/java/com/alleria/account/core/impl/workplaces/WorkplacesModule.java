/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package com.alleria.account.core.impl.workplaces;

public final class WorkplacesModule {
}
