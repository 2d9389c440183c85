// Stand-in for the Firebase Realtime Database client's ValueEventListener (server can't be had).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
