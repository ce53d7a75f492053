// Stand-in for Cloud Storage for Firebase (com.google.firebase.storage.FirebaseStorage): the storage bucket can't
// be reached here, so objects are kept as files under a folder of java.io.tmpdir ("firebase-storage-standin").
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    private final File bucket;

    private FirebaseStorage(File bucket) {
        this.bucket = bucket;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage(new File(System.getProperty("java.io.tmpdir"), "firebase-storage-standin"));
        }
        return instance;
    }

    /** The bucket's root. */
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    File fileOf(String path) {
        return new File(bucket, path);
    }
}
