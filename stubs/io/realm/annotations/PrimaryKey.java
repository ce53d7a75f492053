// Stand-in for Realm's io.realm.annotations.PrimaryKey: marks the field the in-memory Realm
// stand-in (io.realm.Realm in stubs/) keys objects by; read reflectively at run time.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
