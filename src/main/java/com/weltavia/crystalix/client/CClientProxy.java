/*
 * A client-side subclass of CCommonProxy that adds nothing and inherits all of its behaviour.
 */
package com.weltavia.crystalix.client;

import com.weltavia.crystalix.CCommonProxy;

public class CClientProxy extends CCommonProxy {
}
