// Stand-in for the outside ypyproductions library (not served by any registry); the app uses
// none of its constants.
package com.ypyproductions.abtractclass.fragment;

public interface IDBFragmentConstants {
}
