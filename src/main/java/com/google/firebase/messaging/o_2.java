package com.google.firebase.messaging;

/**
 * The work of a Firebase Messaging background task whose result completes a task completion
 * source (app.runtime.TaskDispatcher kind 11): a() returns the result or throws. The served
 * library holds this code under no public name.
 */
public interface o_2 {
    Object a() throws Exception;
}
