/*
 * Empty interface that inject casts the generated component to before ScreenComponent.
 */
package com.alleria.account.core.impl.workplaces;

public interface WorkplacesFragment_GeneratedInjector {
}
