/*
 * Marker annotation with no members; with no retention declared, it is kept only in class files.
 */
package com.cydarex.clientsdk.dual;

public @interface NonNull {

}
