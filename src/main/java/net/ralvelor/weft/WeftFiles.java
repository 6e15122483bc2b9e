/*
 * Declares the app's own FileUriProvider subclass, adding no members.
 */
package net.ralvelor.weft;

import unnamed.FileUriProvider;

public final class WeftFiles extends FileUriProvider {
}
