// Stand-in for the QQ SDK (com.tencent.tauth, a sign-in service, not served): a failed QQ call.
package com.tencent.tauth;

public class UiError {
}
