/*
 * Resolves a "type/name" string to an int constant by reflection on a nested class.
 */
package com.brarirex.hqg.update;

public class Utils {
    /**
     * 按名称查找资源ID，如 "drawable/icon" 对应 R.drawable.icon
     * @return 资源ID，不存在时返回0
     */
    public static int getResourceId(Class clazz, String name) {
        try {
            String[] parts = name.split("/");
            // With "drawable/icon" this loads clazz's nested drawable class; a name lacking "/"
            // fails here and returns 0.
            Class type = Class.forName(clazz.getName() + "$" + parts[0], true, clazz.getClassLoader());
            return type.getField(parts[1]).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }
}
