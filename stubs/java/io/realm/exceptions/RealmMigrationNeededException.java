/* Stand-in for Realm's migration exception (see io.realm.Realm); the in-memory store never throws it. */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
}
