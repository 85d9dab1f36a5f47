// Stand-in for the Cocos2d-x Lua bridge: prints each call into Lua on standard output.
package org.cocos2dx.lib;

public class Cocos2dxLuaJavaBridge {
    /**
     * Runs no Lua and always returns 0, unlike Cocos2d-x.
     */
    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        System.out.println("lua function " + luaFunctionId + "(\"" + value + "\")");
        return 0;
    }

    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        System.out.println("lua " + luaFunctionName + "(\"" + value + "\")");
        return 0;
    }

    public static int releaseLuaFunction(int luaFunctionId) {
        System.out.println("lua release " + luaFunctionId);
        return 0;
    }
}
