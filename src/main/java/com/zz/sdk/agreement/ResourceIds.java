package com.zz.sdk.agreement;

/**
 * View ids of the account-type group a form may hold. No layout here builds that group, so the
 * forms find nothing under these ids and leave it alone.
 */
enum ResourceIds
{
    RG_ACCOUNT_TYPE(0x7f0f0001),
    RB_ACCOUNT_TYPE_NORMAL(0x7f0f0002),
    RB_ACCOUNT_TYPE_DOUQU(0x7f0f0003);

    private final int id;

    ResourceIds(int id)
    {
        this.id = id;
    }

    int getId()
    {
        return id;
    }
}
