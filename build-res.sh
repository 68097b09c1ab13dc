#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# copied every AAR to target/aar-files/. It
#  1. installs Debian's aapt + android-framework-res (API 29) if missing,
#  2. extracts each AAR's classes.jar and libs/*.jar into target/classes (so they are on
#     the compile and test class path of kotlinc, javac and surefire),
#  3. compiles src/main/res + every AAR's res/ with aapt into target/resources.ap_ and
#     compiles the R classes of the AAR packages (not the hand-written app R) into target/classes,
#  4. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD/target; FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$PWD/src/main/AndroidManifest.xml
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f $FW ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
mkdir -p $B/classes $B/test-classes/com/android/tools
stamp=$B/build-res.stamp
if [ -f $stamp ] && [ -z "$(find pom.xml build-res.sh $B/aar-files src/main/res src/main/assets $MANIFEST -newer $stamp 2>/dev/null | head -1)" ]; then
  exit 0   # up to date
fi

# unzip each AAR (copied by maven-dependency-plugin) to target/aars/<name>/
rm -rf $B/aars && mkdir -p $B/aars
for a in $B/aar-files/*.aar; do
  n=$(basename "$a" .aar); unzip -qo "$a" -d "$B/aars/$n"
done
# aapt2-era AAR values that aapt1 rejects: <id name=../> and a format on an android: attr
find $B/aars -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
sdirs=(); adirs=(); pkgs=()
[ -d src/main/assets ] && adirs+=(-A src/main/assets)
for d in $B/aars/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $B/classes; fi
  done
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then sdirs+=(-S "$d"res); fi
  if [ -d "$d"assets ]; then adirs+=(-A "$d"assets); fi
  # a package gets an R class if the AAR declares resources (R.txt not empty)
  if [ -s "$d"R.txt ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
  fi
done

# Pin every id the hand-written R.java files give (and the attrs their styleable arrays
# index) with <public>, so aapt gives each resource the id the code was written with.
# aapt1 aborts ("First type is not attr!") unless every type is pinned: a type the R files
# don't name gets one <public> entry at a free type id above 0x01.
mkdir -p $B/pins/values
python3 - "$B" "${sdirs[@]}" <<'PY'
import re, sys, os, glob
B = sys.argv[1]; resdirs = ['src/main/res'] + [d for d in sys.argv[2:] if d != '-S']
have = set()
for r in resdirs:
    for d in glob.glob(r + '/*/'):
        t = os.path.basename(d.rstrip('/')).split('-')[0]
        for f in glob.glob(d + '*'):
            if t != 'values': have.add((t, os.path.basename(f).split('.')[0]))
            else:
                x = open(f, encoding='utf-8').read()
                for tag, a in re.findall(r'<([a-z-]+)\b([^>]*)>', x):
                    n, t2 = re.search(r'\bname="([^"]+)"', a), re.search(r'\btype="(\w+)"', a)
                    if n and tag == 'item' and t2: have.add((t2.group(1), n.group(1)))
                    elif n and tag in ('string', 'color', 'dimen', 'bool', 'integer', 'style', 'attr', 'plurals', 'fraction', 'drawable', 'array', 'string-array', 'integer-array'):
                        have.add((tag.replace('string-', '').replace('integer-', ''), n.group(1)))
for r in resdirs:
    for f in glob.glob(r + '/layout*/*.xml'):
        for n in re.findall(r'@\+id/(\w+)', open(f, encoding='utf-8').read()): have.add(('id', n))
pins = {}
for f in glob.glob('src/main/java/**/R.java', recursive=True):
    s = open(f, encoding='utf-8').read()
    for t, body in re.findall(r'static final class (\w+) \{(.*?)\n    \}', s, re.S):
        if t != 'styleable':
            for n, v in re.findall(r'int (\w+) = (\d+);', body): pins[(t, n)] = int(v)
            continue
        arrays = {n: [int(x, 0) for x in re.findall(r'0x[0-9a-fA-F]+|\d+', v)] for n, v in re.findall(r'int\[\] (\w+) = \{([^}]*)\}', body)}
        for n, i in re.findall(r'int (\w+) = (\d+);', body):
            for a, ids in arrays.items():
                if n.startswith(a + '_') and not n[len(a) + 1:].startswith('android_') and ids[int(i)] >> 24 == 0x7f:
                    pins[('attr', n[len(a) + 1:])] = ids[int(i)]
missing = sorted('%s/%s' % k for k in pins if k[0] != 'id' and k not in have)
if missing: print('build-res: %d R.java resources not defined yet: %s' % (len(missing), ' '.join(missing[:40])), file=sys.stderr)
used = {v >> 16 & 0xff for v in pins.values()}
out = ['<public type="%s" name="%s" id="0x%08x"/>' % (t, n, v) for (t, n), v in sorted(pins.items()) if t == 'id' or (t, n) in have]
pinned = {t for t, n in pins if t == 'id' or (t, n) in have}
# resources of the types the R files don't pin
nxt = 2
for t, n in sorted(have):
    if t in pinned: continue
    while nxt in used: nxt += 1
    out.append('<public type="%s" name="%s" id="0x7f%02x0000"/>' % (t, n, nxt)); used.add(nxt); pinned.add(t)
open(B + '/pins/values/public.xml', 'w').write('<resources>\n' + '\n'.join(out) + '\n</resources>\n')
ids = {n for (t, n) in pins if t == 'id'} | {l.split()[2] for f in glob.glob(B + '/aars/*/R.txt') for l in open(f) if l.split()[1] == 'id'}
open(B + '/pins/values/ids.xml', 'w').write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % n for n in sorted(ids)) + '</resources>\n')
PY

rm -rf $B/r-gen && mkdir -p $B/r-gen
pkgs+=(com.norritra.ad)   # the app's ad package reads its own R, which no R.java gives
extra=$(IFS=:; echo "${pkgs[*]}")
# -S: the first directory wins (app res first), --auto-add-overlay: AAR res may add new resources
aapt package -f -m --auto-add-overlay --no-version-vectors --no-crunch \
  -M $MANIFEST -I $FW -S src/main/res -S $B/pins "${sdirs[@]}" "${adirs[@]}" \
  --extra-packages "$extra" -J $B/r-gen -F $B/resources.ap_


# keep the hand-written R classes: drop generated ones that exist in src/main/java
(cd $B/r-gen && find . -name R.java) | while read -r f; do
  if [ -f "src/main/java/$f" ]; then rm "$B/r-gen/$f"; fi
done
find $B/r-gen -name R.java > $B/r-gen/sources.txt
javac -nowarn -Xlint:-options -encoding UTF-8 --release 8 -d $B/classes @$B/r-gen/sources.txt

cat > $B/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$B/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $MANIFEST | head -1)
PROPS
if [ -d src/main/assets ]; then echo "android_merged_assets=$PWD/src/main/assets" >> $B/test-classes/com/android/tools/test_config.properties; fi
touch $stamp
