/*
 * Stand-in for Firebase Cloud Messaging's token call (com.google.firebase.messaging), which needs
 * a Firebase project this app does not have: a random token per install, handed out through a
 * completed task. The app keeps it in its preferences after the first call.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
