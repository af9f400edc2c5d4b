package com.alleria.account.velvinex.impl.controls;

/**
 * The injector of VelviNexFragment: generatedComponent() must implement this, or the cast in
 * inject() fails.
 */
public interface VelviNexFragment_GeneratedInjector {
}
