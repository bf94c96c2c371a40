/*
 * Stand-in for the store's backend: categories and menu items with their POS and mobile app
 * switches.
 */
package com.ralvaro.limerr.backend

fun StoreState.categoryList(): Reply = Reply.ok("Categories", categories.map {
    mapOf("id" to it.id, "name" to it.name, "code" to it.code, "short_description" to it.short_description, "background_image" to "", "status" to it.status, "mobile_Status" to it.mobile_Status)
})

private fun switches(form: Map<String, String>): Pair<String, String> {
    val pos = form["pos_status"]
    val mobile = form["mobile_status"]
    if (pos !in setOf("0", "1") || mobile !in setOf("0", "1")) throw ApiException("Switches are 0 or 1")
    return pos!! to mobile!!
}

fun StoreState.categoryStatusUpdate(form: Map<String, String>): Reply {
    val category = categories.firstOrNull { it.id == form["id"] } ?: throw ApiException("Category not found: ${form["id"]}")
    val (pos, mobile) = switches(form)
    category.status = pos
    category.mobile_Status = mobile
    return Reply.ok("${category.name} updated", null)
}

fun StoreState.menuItemList(form: Map<String, String>): Reply {
    val category = categories.firstOrNull { it.id == form["department_id"] } ?: throw ApiException("Category not found: ${form["department_id"]}")
    val search = form["search"].orEmpty()
    val matching = menuItems.filter { it.category_id == category.id && it.name.contains(search, ignoreCase = true) }
    val (page, pages) = matching.page(form)
    return Reply.ok("Menu items", page.map {
        mapOf("id" to it.id, "store_id" to info.id, "name" to it.name, "standard_price" to it.price, "status" to it.status, "mobile_status" to it.mobile_status, "background_image" to "")
    }, pages)
}

fun StoreState.menuItemStatusUpdate(form: Map<String, String>): Reply {
    val item = menuItems.firstOrNull { it.id == form["id"] } ?: throw ApiException("Menu item not found: ${form["id"]}")
    val (pos, mobile) = switches(form)
    item.status = pos
    item.mobile_status = mobile
    return Reply.ok("${item.name} updated", null)
}
